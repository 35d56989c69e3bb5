package com.brideto.providers

import androidx.fragment.app.FragmentActivity

interface TopActivityProvider {
    /**
     * Returns a non-null FragmentActivity, so callers get no null fallback.
     */
    fun getTopActivity(): FragmentActivity
}

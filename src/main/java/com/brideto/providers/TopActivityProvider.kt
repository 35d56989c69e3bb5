package com.brideto.providers

import androidx.fragment.app.FragmentActivity

interface TopActivityProvider {
    /**
     * The resumed activity on top, or null when none is.
     */
    val topActivity: FragmentActivity?
}

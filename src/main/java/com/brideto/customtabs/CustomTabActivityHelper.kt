package com.brideto.customtabs

import android.content.Context

/**
 * Both parameters are nullable, so implementations must handle null themselves.
 */
interface CustomTabActivityHelper {
    fun openCustomTab(
        context: Context?,
        url: String?
    )
}

package com.brideto.customtabs

import android.content.Context
import android.os.Bundle

/**
 * Both parameters are nullable, so implementations must handle null themselves.
 */
interface CustomTabActivityHelper {
    fun openCustomTab(
        context: Context?,
        url: String?
    )

    /**
     * Opens the uri some other way when no custom tab can be shown.
     */
    interface CustomTabFallback {
        fun openUri(context: Context, bundle: Bundle)
    }
}

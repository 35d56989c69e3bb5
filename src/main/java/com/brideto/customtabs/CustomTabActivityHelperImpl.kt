/*
 * Opens a url in a custom tab whose toolbar uses the brand primary color. If no activity can
 * handle that tab, it offers a chooser of ACTION_VIEW handlers instead, and a failure there is
 * only logged.
 */
package com.brideto.customtabs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.brideto.R
import com.brideto.analytics.AnalyticsManagerImpl

class CustomTabActivityHelperImpl : CustomTabActivityHelper {

    override fun openCustomTab(
        context: Context?,
        url: String?
    ) {
        // Return early if we can't generate a proper intent
        if (context == null || url.isNullOrEmpty() || url.equals("null", ignoreCase = true)) return

        // The same color is set on the toolbar and the secondary toolbar, so both bars match.
        val customTabColorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.color_background_brand_primary_obvious_default))
            .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.color_background_brand_primary_obvious_default))
            .build()

        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(customTabColorSchemeParams)
            .setShowTitle(true)
            .build()

        try {
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            // No activity can handle the custom tab, open via a chooser intent
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(url)
            // A null title leaves the chooser with the platform's default heading.
            val chooserIntent = Intent.createChooser(browserIntent, null)
            try {
                context.startActivity(chooserIntent)
            } catch (e: ActivityNotFoundException) {
                // The exception is swallowed here, so callers never see a failure when no handler
                // exists.
                AnalyticsManagerImpl.logError(e)
            }
        }
    }
}

// Stand-in for com.lokalise.sdk.LokaliseResources (Lokalise SDK, not served): Resources that would prefer
// downloaded translations; with none here, every look-up answers the app's own resources.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Resources

@Suppress("DEPRECATION")
class LokaliseResources(context: Context) :
    Resources(context.assets, context.resources.displayMetrics, context.resources.configuration)

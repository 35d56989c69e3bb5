/*
 * Wraps an analytics event name and optional parameters, and always adds a platform entry set to
 * "Android" to the returned parameters.
 */
package com.brideto.home.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.brideto.analytics.AnalyticsEventConvertible

data class Event(
    private val name: String,
    private val parameters: Bundle? = null
) : AnalyticsEventConvertible {
    override fun getName(): String = name

    /**
     * When a bundle was supplied, this modifies that same bundle rather than a copy.
     */
    override fun getParams(): Bundle? =
        (parameters ?: bundleOf())
            .apply { putAll(bundleOf("platform" to "Android")) }
}

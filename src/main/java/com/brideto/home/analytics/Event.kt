package com.brideto.home.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.brideto.analytics.AnalyticsEventConvertible

data class Event(
    override val name: String,
    private val parameters: Bundle? = null
) : AnalyticsEventConvertible {
    /**
     * Every read adds platform=Android. A non-null parameters Bundle is changed in place rather
     * than copied.
     */
    override val params: Bundle?
        get() = (parameters ?: bundleOf())
            .apply { putAll(bundleOf("platform" to "Android")) }
}

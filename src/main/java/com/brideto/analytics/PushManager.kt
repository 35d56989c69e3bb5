/*
 * Tracks the push notification or deep link that started the current app session and logs session
 * lifecycle events. Each registerPush form ends in the Bundle overload, which stores the cleaned
 * data with a start timestamp. As a lifecycle observer, the object clears that data when the app
 * returns after more than 30 minutes in the background.
 */
package com.brideto.analytics

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brideto.analytics.events.DummyEvent
import com.brideto.fcm.PushEvent
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@OptIn(kotlin.time.ExperimentalTime::class)
object PushManager : DefaultLifecycleObserver {
    private const val STARTED_AT = "started_at"
    private var currentBundle: Bundle? = null
    /**
     * Starts at Long.MAX_VALUE so onStart never clears data before the first onStop.
     */
    private var lastBackgroundTimestamp = Long.MAX_VALUE

    fun registerPush(pushEvent : PushEvent) {
        registerPush(bundleOf("event" to pushEvent.eventIdentifier))
    }

    fun registerPush(link: Uri) {
        val bundle = Bundle()
        for (param in link.queryParameterNames) {
            val value = link.getQueryParameter(param)
            // Parameters with no value are skipped through continue.
            bundle.put(param, value ?: continue)
        }
        registerPush(bundle)
    }

    fun registerPush(data: Bundle) {
        // cleaned works in place, so the caller's Bundle itself loses its dotted keys and gains
        // started_at.
        currentBundle = data.cleaned().apply {
            putLong(STARTED_AT, System.currentTimeMillis())
        }
        logEvent("push_session_start")
    }

    fun getPushData() = currentBundle


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // For example, stopping at 10:00 and starting at 10:31 gives a stamp below the 10:01
        // cutoff, so the data is dropped.
        if (lastBackgroundTimestamp < System.currentTimeMillis() - 30.toDuration(DurationUnit.MINUTES).inWholeMilliseconds) {
            // 30 minutes since background so resetting push data
            currentBundle = null
        }
        logEvent("app_foregrounded")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        lastBackgroundTimestamp = System.currentTimeMillis()
        logEvent("app_backgrounded")
    }

    private fun logEvent(event: String) {
        AnalyticsManagerImpl.logEvent(DummyEvent(event))
    }
}

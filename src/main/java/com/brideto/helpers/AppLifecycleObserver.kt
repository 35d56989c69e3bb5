/*
 * Logs a debug analytics event at each lifecycle callback (create, start, resume, pause, stop) of
 * whatever owner it observes, tagged with the class name of the current top activity. On start it
 * also asks Lokalise to refresh translations. On resume and pause it posts AppForegrounded or
 * AppBackgrounded on the default EventBus after logging.
 */
package com.brideto.helpers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.events.DebugEvent
import com.brideto.events.AppBackgrounded
import com.brideto.events.AppForegrounded
import com.brideto.providers.TopActivityProvider
import com.lokalise.sdk.Lokalise
import org.greenrobot.eventbus.EventBus

class AppLifecycleObserver(
    private val analyticsManager: AnalyticsManager,
    private val topActivityProvider: TopActivityProvider
) : DefaultLifecycleObserver {

    /**
     * Resolved on first use, which is the first onResume or onPause, not at construction.
     */
    private val eventBus: EventBus by lazy { EventBus.getDefault() }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Lokalise.updateTranslations()
        analyticsManager.logEvent(DebugEvent("debug_app_onStart", debugProperties()))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analyticsManager.logEvent(DebugEvent("debug_app_onResume", debugProperties()))
        eventBus.post(AppForegrounded)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        analyticsManager.logEvent(DebugEvent("debug_app_onPause", debugProperties()))
        eventBus.post(AppBackgrounded)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        analyticsManager.logEvent(DebugEvent("debug_app_onStop", debugProperties()))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        analyticsManager.logEvent(DebugEvent("debug_app_onCreate", debugProperties()))
    }

    private fun debugProperties(): Map<String, String> {
        return mapOf("topActivity" to (topActivityProvider.topActivity?.javaClass?.name ?: "<none>"))
    }

}

/*
 * Sends each analytics call to the Segment and Firebase destinations in list order. When debug is
 * on, it also shows a short Toast on the main thread for each event, screen or error. Events and
 * screens that report themselves as not enabled are dropped before anything is logged. Clearing
 * the user resets every destination and then runs identifyAnonymousUser, and identifyUser with a
 * null id takes that same path.
 */
package com.brideto.analytics

import android.widget.Toast
import com.brideto.BVAApplication
import com.brideto.analytics.destinations.Destination
import com.brideto.analytics.destinations.FirebaseDestination
import com.brideto.analytics.destinations.SegmentDestination
import com.brideto.analytics.events.AnalyticsEvent
import com.brideto.analytics.screens.ScreenView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal object AnalyticsManagerImpl : AnalyticsManager {
    override var debug = false

    private val disabled: Boolean
        get() = false

    /**
     * Built on first use, so the destination objects are not touched until the first analytics
     * call.
     */
    private val destinations by lazy {
        listOf<Destination>(SegmentDestination, FirebaseDestination)
    }
    private val context by lazy { BVAApplication.context }
    /**
     * SupervisorJob keeps one failed Toast coroutine from cancelling the scope and blocking later
     * ones.
     */
    private val uiScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    override fun logError(throwable: Throwable, preLogs: List<String>) {
        // This runs before the early return, so in debug mode even a CancellationException shows a
        // Toast.
        errorLog(throwable)

        // Cancellations are coroutine control flow, so they are not sent to the destinations.
        if (disabled || throwable is CancellationException) return

        destinations.forEach {
            it.logError(throwable, preLogs)
        }
    }

    override fun logEvent(event: AnalyticsEvent) {
        if (!event.enabled) return
        debugLog("Event", event.name, event.properties)

        if (disabled) return

        destinations.forEach {
            it.logEvent(event)
        }
    }

    override fun logScreenView(screen: ScreenView) {
        if (!screen.enabled) return
        debugLog("Screen", screen.name, screen.properties)

        if (disabled) return

        destinations.forEach {
            it.logScreenView(screen)
        }
    }

    override fun setUserProperty(property: String, value: String) {
        destinations.forEach {
            it.setUserProperty(property, value)
        }
    }

    override fun identifyAnonymousUser() {
        val anonymousUserId = destinations.firstOrNull { it is SegmentDestination }?.anonymousUserId
    }

    override fun identifyUser(userId: String?, email: String?) {
        // A null id is handled as a sign-out through clearUser, which also re-identifies the user
        // anonymously.
        if (userId == null) clearUser() else destinations.forEach {
            it.identifyUser(userId)
        }
    }

    override fun clearUser() {
        destinations.forEach {
            it.clearUser()
        }
        identifyAnonymousUser()
    }

    override fun getTreatment(experiment: String): Int = error("No AB testing SDK implemented")

    override fun getVariable(variable: String, default: String): String =
        error("No AB testing SDK implemented")

    override fun getVariable(variable: String, default: Int): Int =
        error("No AB testing SDK implemented")

    override fun getVariable(variable: String, default: Boolean): Boolean =
        error("No AB testing SDK implemented")

    private fun debugLog(type: String, name: String, properties: Map<String, Any>?) {
        if (!debug) return
        var message = "$type: $name"
        if (properties != null) {
            // Only the property count is shown: an event named signup with three properties gives
            // "Event: signup" followed by "Properties: 3".
            message += "\nProperties: ${properties.count()}"
        }
        // A Toast must be created on the main thread, and logging may come from any thread, so the
        // display is launched on Dispatchers.Main.
        uiScope.launch {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun errorLog(throwable: Throwable) {
        if (!debug) return
        val message = "⚠️ ${throwable.localizedMessage}"
        uiScope.launch {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

}

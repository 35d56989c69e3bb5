/*
 * Resolves an incoming intent into an in-app target intent and logs the app open to analytics. The
 * intent's data URI takes priority over its extras. Whichever is used is first registered with the
 * push manager and then handed to PushIntentFactory. A resolved intent goes to the injected
 * onStartIntent callback, which decides how it is launched.
 */
package com.brideto.managers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleObserver
import com.brideto.analytics.AnalyticsManager
import com.brideto.analytics.PushManager
import com.brideto.analytics.events.BasicEvent
import com.brideto.fcm.PushIntentFactory

class DeepLinkManagerImpl(
    private val onStartIntent: (Intent) -> Unit,
    private val context: Context,
    private val pushManager: PushManager,
    private val analyticsManager: AnalyticsManager
) : DeepLinkManager, LifecycleObserver {

    override fun process(intent: Intent) {
        // An intent carrying both a URI and extras is routed by its URI alone; with neither,
        // nothing is registered and only a plain app_opened event is logged.
        val appIntent = if (intent.data != null) {
            val uri = intent.data!!
            pushManager.registerPush(uri)
            PushIntentFactory.newIntent(context, uri)
        } else if (intent.extras != null) {
            pushManager.registerPush(intent.extras!!)
            PushIntentFactory.newIntent(context, intent.extras!!)
        } else {
            null
        }

        appIntent?.let {
            // The event records the target's class name, or "unknown intent" when it has no
            // explicit component.
            analyticsManager.logEvent(BasicEvent("app_opened", mapOf(
                "target_intent" to (it.component?.className ?: "unknown intent")
            )))
            onStartIntent.invoke(it)
        } ?: run {
            analyticsManager.logEvent(BasicEvent("app_opened"))
        }
    }

    /**
     * True exactly when the factory can build an intent for the URI; unlike process, nothing is
     * registered, logged or started.
     */
    override fun isAppDeepLink(uri: Uri): Boolean = PushIntentFactory.newIntent(context, uri) != null
}

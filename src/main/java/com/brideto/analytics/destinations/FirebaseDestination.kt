/*
 * Sends events, screen views and user properties to Firebase Analytics and errors to Crashlytics,
 * and sets or clears the user id on both services. Each event or screen view becomes a Bundle
 * built from its properties, which passes through cleaned() before it is logged.
 */
package com.brideto.analytics.destinations

import android.os.Bundle
import com.brideto.BVAApplication
import com.brideto.analytics.cleaned
import com.brideto.analytics.events.AnalyticsEvent
import com.brideto.analytics.putAll
import com.brideto.analytics.screens.ScreenView
import com.brideto.app.attachBasicData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

object FirebaseDestination : Destination {
    /**
     * A getter, so each use reads the instance from the application object again instead of
     * caching it.
     */
    private val analytics: FirebaseAnalytics get() = BVAApplication.application.firebaseAnalyticsInstance
    private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    override val anonymousUserId: String? = null

    override fun logError(throwable: Throwable, preLogs: List<String>) {
        // Log lines and basic data go in before recordException so that they are part of that
        // report.
        preLogs.forEach { crashlytics.log(it) }
        crashlytics.attachBasicData()
        crashlytics.recordException(throwable)
    }

    override fun logEvent(event: AnalyticsEvent) {
        analytics.logEvent(event.name, Bundle().apply { putAll(event.properties ?: emptyMap()) }.cleaned())
    }

    override fun logScreenView(screen: ScreenView) {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putAll(screen.properties ?: emptyMap())
            // Written after the properties, so this key holds the screen name even if the
            // properties carry the same key.
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.name)
        }.cleaned())
    }

    override fun setUserProperty(property: String, value: String) {
        analytics.setUserProperty(property, value)
    }

    override fun identifyUser(userId: String) {
        analytics.setUserId(userId)
        crashlytics.setUserId(userId)
    }

    override fun clearUser() {
        analytics.setUserId(null)
        crashlytics.setUserId("")
    }
}

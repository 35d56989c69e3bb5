/*
 * Decides visibility from the remote tips_enabled flag, whichever tip is asked about. Marking any
 * tip done sets the new_user analytics property to false and re-syncs remote config.
 */
package com.brideto.managers

import com.brideto.analytics.AnalyticsManagerImpl

object TipsManagerImpl : TipsManager {

    private val remoteConfigManager by lazy { RemoteConfigManagerImpl }
    private val analyticsManager by lazy { AnalyticsManagerImpl }

    override fun shouldShow(tip: TipsManager.Tip): Boolean {
        return remoteConfigManager.getBoolean("tips_enabled")
    }

    override fun markDone(tip: TipsManager.Tip) {
        analyticsManager.setUserProperty("new_user", false.toString())
        remoteConfigManager.syncConfig()
    }
}

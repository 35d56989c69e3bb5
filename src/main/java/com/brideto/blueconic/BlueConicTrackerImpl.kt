/*
 * Forwards tracker calls to a BlueConic client. The shared instance is built from the application
 * context and login preferences. On creation it stores the bidder id as the profile user id when
 * one exists, and records the channel profile value as android. Of the events it receives, it
 * publishes only bid and lot events, and only when they carry a category. Screen views become
 * PAGEVIEW events tied to the activity, and the user id is a profile value that is either set or
 * set to null.
 */
package com.brideto.blueconic

import android.app.Activity
import android.content.Context
import com.blueconic.BlueConicClient
import com.blueconic.BlueConicClientFactory
import com.blueconic.plugin.events.AdvancedEvent
import com.blueconic.plugin.events.BlueConicEventFactory
import com.brideto.BVAApplication
import com.brideto.blueconic.events.BidEvent
import com.brideto.blueconic.events.CustomEvent
import com.brideto.blueconic.events.LotEvent
import com.brideto.preferences.LoginPreferences
import com.brideto.providers.CredentialProvider

class BlueConicTrackerImpl(private val client: BlueConicClient,
                           credentialProvider: CredentialProvider) : BlueConicTracker {

    companion object {
        const val CHANNEL_ID = "APP"
        const val USER_ID = "USER_ID"

        /**
         * Built when the companion is initialized, so BVAApplication.getApplication() is called at
         * that point.
         */
        val instance: BlueConicTracker = BlueConicTrackerImpl(
            BlueConicClientFactory.getInstance(BVAApplication.getApplication()),
            LoginPreferences
        )
    }

    init {
        // A null bidder id skips the call, so no user id is written at startup.
        credentialProvider.bidderId?.let { setUserId(it) }
        client.setProfileValue(BlueConicTrackerImpl.CHANNEL_ID, "android")
    }

    override fun trackEvent(event: CustomEvent) {
        // Only bid and lot events that carry a category id are published
        when (event) {
            is BidEvent, is LotEvent -> {
                // The factories write "category_id", and a lot context may replace it. A missing
                // value drops the event. For example, PLACE_BID with category_id 12 publishes
                // "place_bid_category" with ["12"].
                val categoryId = event.metadata[BidEvent.KEY_CATEGORY] ?: return
                val advancedEvent = AdvancedEvent(
                    "${event.eventName}_category", listOf(categoryId.toString()))
                BlueConicEventFactory.getInstance(client).publish(advancedEvent)
            }
        }
    }

    override fun trackScreen(name: String, activity: Activity) {
        // The screen name is passed as the only property, under screenName.
        client.createEvent("PAGEVIEW", mapOf("screenName" to name), activity)
    }

    override fun setUserId(identifier: String) {
        client.setProfileValue(BlueConicTrackerImpl.USER_ID, identifier)
    }

    override fun clearUserId() {
        // Passing null removes the user id value from the profile.
        client.setProfileValue(BlueConicTrackerImpl.USER_ID, null)
    }
}

// Stand-in for com.blueconic.BlueConicClientFactory (BlueConic SDK, not served): the one client.
package com.blueconic

import android.app.Activity
import android.app.Application

object BlueConicClientFactory {
    private val client = object : BlueConicClient {
        private val profile = HashMap<String, String>()

        override fun setProfileValue(property: String, value: String?) {
            synchronized(profile) { if (value == null) profile.remove(property) else profile[property] = value }
        }

        override fun createEvent(eventType: String, properties: Map<String, String>, activity: Activity) {
        }
    }

    @JvmStatic
    fun getInstance(application: Application): BlueConicClient = client
}

// Stand-in for com.blueconic.BlueConicClientFactory (BlueConic SDK, not served): the one client, which
// keeps the events it creates (type and properties) in events.
package com.blueconic

import android.app.Activity
import android.app.Application
import java.util.concurrent.CopyOnWriteArrayList

object BlueConicClientFactory {
    val events = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()

    private val client = object : BlueConicClient {
        private val profile = HashMap<String, String>()

        override fun setProfileValue(property: String, value: String?) {
            synchronized(profile) { if (value == null) profile.remove(property) else profile[property] = value }
        }

        override fun createEvent(eventType: String, properties: Map<String, String>, activity: Activity) {
            events += eventType to properties
        }
    }

    @JvmStatic
    fun getInstance(application: Application): BlueConicClient = client
}

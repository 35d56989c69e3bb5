// Stand-in for com.blueconic.plugin.events.BlueConicEventFactory (BlueConic SDK, not served): publishes
// events to the client's plugins; there are none here, so nothing is recorded.
package com.blueconic.plugin.events

import com.blueconic.BlueConicClient

class BlueConicEventFactory private constructor(private val client: BlueConicClient) {
    fun publish(event: AdvancedEvent) {
    }

    companion object {
        @JvmStatic
        fun getInstance(client: BlueConicClient): BlueConicEventFactory = BlueConicEventFactory(client)
    }
}

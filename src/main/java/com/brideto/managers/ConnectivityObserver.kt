/*
 * Translates system network callbacks into EventBus posts: when a network becomes available or is
 * lost, the matching connected or disconnected event object is posted to the injected bus for
 * subscribers.
 */
package com.brideto.managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.brideto.events.NetworkConnectedEvent
import com.brideto.events.NetworkDisconnectedEvent
import org.greenrobot.eventbus.EventBus

class ConnectivityObserver(
    private val context: Context,
    private val eventBus: EventBus
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        eventBus.post(NetworkConnectedEvent)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        eventBus.post(NetworkDisconnectedEvent)
    }

}

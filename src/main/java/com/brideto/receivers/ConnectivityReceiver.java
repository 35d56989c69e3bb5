/*
 * Turns connectivity broadcasts into EventBus events, posted only on transitions into or out of
 * the CONNECTED state. The state read at construction seeds previousNetworkState, so a broadcast
 * that reports no change posts nothing.
 */
package com.brideto.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brideto.events.NetworkConnectedEvent;
import com.brideto.events.NetworkDisconnectedEvent;

import org.greenrobot.eventbus.EventBus;

public class ConnectivityReceiver extends BroadcastReceiver {

    private final EventBus eventBus;
    private NetworkInfo.State previousNetworkState;

    public ConnectivityReceiver(EventBus eventBus, Context context) {
        this.eventBus = eventBus;
        this.previousNetworkState = getNetworkState(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // States such as CONNECTING count as not connected: CONNECTING to CONNECTED posts a
        // connected event, and CONNECTED to CONNECTING posts a disconnected one.
        if (isConnected(context) && previousNetworkState != NetworkInfo.State.CONNECTED) {
            eventBus.post(NetworkConnectedEvent.INSTANCE);
        } else if (!isConnected(context) && previousNetworkState == NetworkInfo.State.CONNECTED) {
            eventBus.post(NetworkDisconnectedEvent.INSTANCE);
        }

        // The state is read fresh here and becomes the baseline that the next broadcast is
        // compared against.
        previousNetworkState = getNetworkState(context);
    }

    public boolean isConnected(Context context) {
        return getNetworkState(context) == NetworkInfo.State.CONNECTED;
    }

    private NetworkInfo.State getNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network is both reported as DISCONNECTED.
        if (connectivityManager == null) {
            return NetworkInfo.State.DISCONNECTED;
        }

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            return activeNetwork.getState();
        } else {
            return NetworkInfo.State.DISCONNECTED;
        }
    }
}

// Stand-in for com.google.firebase.remoteconfig.ConfigUpdateListener (firebase-config, not served).
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

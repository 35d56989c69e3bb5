/*
 * Wraps Firebase Remote Config in a singleton that, on first use, loads defaults from an XML
 * resource, subscribes to real-time config updates and records the fusion-auth flag. syncConfig
 * fetches, then activates, then reports Blocked or Synced from is_app_disabled. The update
 * listener reuses syncConfig and posts TerminateApp when the fusion-auth flag no longer matches
 * the recorded value. A private preferences entry decides whether a fetch may use the one-hour
 * cache.
 */
package com.brideto.managers

import android.content.Context
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.events.TerminateApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

object RemoteConfigManagerImpl : RemoteConfigManager {

    private const val PREF_CURRENT_BUILD = "pref_current_build"

    private val remoteConfig: FirebaseRemoteConfig by lazy { Firebase.remoteConfig }
    /**
     * Preferences file named after this object's class, used here only for the build marker read
     * by getFetchInterval.
     */
    private val sharedPreferences by lazy { BVAApplication.context.getSharedPreferences(javaClass.simpleName, Context.MODE_PRIVATE) }
    /**
     * Set once in init and never reassigned, so it keeps the flag as it stood when this object was
     * first used.
     */
    private var useFusionAuth = true

    private val configUpdateListener = object : ConfigUpdateListener {
        override fun onUpdate(configUpdate: ConfigUpdate) {
            syncConfig {
                // Switching the auth backend requires a restart
                if (useFusionAuth != getBoolean("ff_fusion_auth")) {
                    EventBus.getDefault().post(TerminateApp)
                }
            }
        }

        override fun onError(error: FirebaseRemoteConfigException) {
        }
    }

    init {
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.addOnConfigUpdateListener(configUpdateListener)
        useFusionAuth = getBoolean("ff_fusion_auth")
    }

    override fun syncConfig(completion: ((RemoteConfigManager.SyncResult) -> Unit)?) {
        // The fetch completion fires on success and failure alike, so activate runs and completion
        // is invoked even when the fetch fails, using whatever values are then active.
        remoteConfig.fetch(getFetchInterval()).addOnCompleteListener {
            remoteConfig.activate().addOnCompleteListener {
                completion?.invoke(
                    if (getBoolean("is_app_disabled"))
                        RemoteConfigManager.SyncResult.Blocked
                    else
                        RemoteConfigManager.SyncResult.Synced
                )
            }
        }
    }

    override fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    override fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    override fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }

    override fun getDouble(key: String): Double {
        return remoteConfig.getDouble(key)
    }

    override fun getBigDecimal(key: String): BigDecimal {
        return BigDecimal(remoteConfig.getLong(key))
    }

    // Fetches without caching on the first run of a new build, otherwise caches for an hour
    private fun getFetchInterval(): Long {
        // Example: on a fresh install the stored value defaults to 0, which differs from 481, so
        // 481 is saved and 0 is returned; later calls find 481 and return 3600 seconds.
        return if (481 != sharedPreferences.getInt(PREF_CURRENT_BUILD, 0)) {
            sharedPreferences.edit().putInt(PREF_CURRENT_BUILD, 481).apply()
            0L
        } else {
            3600L
        }
    }
}

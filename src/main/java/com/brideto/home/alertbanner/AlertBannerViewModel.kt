/*
 * Decides whether the home alert banner is shown, using a JSON remote-config value and a dismissed
 * flag held in this instance. On each resume of its owner it syncs remote config and reparses the
 * banner when the sync reports Synced. A localisation update also triggers a reparse. Every reload
 * and every dismissal pushes the same show decision to the badge manager and posts Gone or
 * Visible.
 */
package com.brideto.home.alertbanner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brideto.managers.BadgeManager
import com.brideto.managers.RemoteConfigManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.model.AlertBanner
import com.google.gson.Gson
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseCallback
import com.lokalise.sdk.LokaliseUpdateError

class AlertBannerViewModel : ViewModel(), DefaultLifecycleObserver {
    private var alertBanner: AlertBanner? = null

    /**
     * Never reset once set, so later reloads keep posting Gone for the rest of this view model's
     * life.
     */
    private var alertDismissed: Boolean = false

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    private val lokaliseCallback = object : LokaliseCallback {
        // A new localisation bundle triggers a reload, which reposts the state so the fragment
        // redraws with the updated strings.
        override fun onUpdated(oldBundleId: Long, newBundleId: Long) {
            reload()
        }

        override fun onUpdateFailed(error: LokaliseUpdateError) {}
        override fun onUpdateNotNeeded() {}
    }

    init {
        Lokalise.addCallback(lokaliseCallback)
    }

    override fun onCleared() {
        // Pairs with the registration in init, so the SDK stops calling this cleared instance.
        Lokalise.removeCallback(lokaliseCallback)
        super.onCleared()
    }

    fun dismissAlert() {
        alertDismissed = true
        refreshBadge()
        // postValue can be called from any thread; observers receive the value on the main thread.
        _state.postValue(State.Gone)
    }

    override fun onResume(owner: LifecycleOwner) {
        RemoteConfigManagerImpl.syncConfig { syncResult ->
            if (syncResult is RemoteConfigManager.SyncResult.Synced) {
                reload()
            }
        }
    }

    private fun reload() {
        // Any exception, such as malformed JSON, yields null, and getShowAlert treats null as
        // hidden.
        alertBanner = runCatching {
            Gson().fromJson(
                RemoteConfigManagerImpl.getString("alert_banner_content"),
                AlertBanner::class.java
            )
        }.getOrNull()

        // The badge is refreshed before the state is posted, so the badge and the banner use the
        // same decision.
        refreshBadge()

        if (getShowAlert()) {
            _state.postValue(State.Visible(alertBanner))
        } else {
            _state.postValue(State.Gone)
        }
    }

    private fun refreshBadge() {
        BadgeManager.updateShowHomeAlert(getShowAlert())
    }

    private fun getShowAlert(): Boolean {
        val alertBanner = alertBanner

        // Shown only if all three conditions hold; for example, an enabled banner that has been
        // dismissed gives false.
        return !alertDismissed && alertBanner != null && alertBanner.enabled
    }

    sealed interface State {
        data object Gone : State
        data class Visible(val banner: AlertBanner?) : State
    }
}

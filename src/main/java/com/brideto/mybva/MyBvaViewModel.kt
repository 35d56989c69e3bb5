/*
 * Holds a buyer profile screen state as LiveData, driven by profile loading, logout and navigation
 * blocking. Callers observe state, status events and a badge stream mapped from the badge manager.
 * refreshProfile and updateProfile always end in Loaded, using nulls when the account is a guest
 * or a fetch fails, and they report failures through status. logOut sets Loading and emits Reset
 * once the session clearer returns.
 */
package com.brideto.mybva

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brideto.buyerscreening.model.ScreeningResult
import com.brideto.login.repository.LoginRepository
import com.brideto.managers.BadgeManager
import com.brideto.model.BadgeStatus
import com.brideto.mybva.util.SessionClearer
import com.brideto.mydetails.model.BuyerProfile
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyBvaViewModel(
    badgeManager: BadgeManager,
    private val loginRepository: LoginRepository,
    private val accountsRepository: AccountsRepository,
    private val sessionClearer: SessionClearer
) : ViewModel() {

    sealed class Status {
        object Reset : Status() {
            override fun toString() = "Reset"
        }
        data class Error(val message: Text) : Status()
    }

    /**
     * Loading is the starting value, and logOut sets it again; NavigationDisabled is set only by
     * blockNavigation.
     */
    sealed class State {
        object NavigationDisabled : State() {
            override fun toString() = "NavigationDisabled"
        }

        data class Loaded(
            val profile: BuyerProfile?,
            val screeningResult: ScreeningResult?
        ) : State()

        object Loading : State() {
            override fun toString() = "Loading"
        }
    }

    val state = MutableLiveData<State>(State.Loading)

    val status = LiveEvent<Status>()

    val badge: LiveData<BadgeStatus> = badgeManager.badgeStatus.map { it }

    /**
     * An unfilled profile counts as a guest account, and refreshProfile uses the same test to skip
     * loading.
     */
    fun isGuestAccount() = !accountsRepository.isUserProfileFilled()

    fun isBusinessAccount() = accountsRepository.isBusinessAccount()

    fun refreshProfile() {
        viewModelScope.launch {

            try {
                // Guests get Loaded(null, null) without any repository call.
                if (!accountsRepository.isUserProfileFilled()) {
                    state.value = State.Loaded(null, null)
                    return@launch
                }
                // Sync and screening run one after the other, so a throw from either drops both
                // values and leaves Loaded(null, null) after the error.
                val refreshedProfile = accountsRepository.syncProfile()
                val result = loginRepository.getScreeningResult()

                state.value = State.Loaded(refreshedProfile, result)
            } catch (throwable: Throwable) {
                status.postValue(Status.Error(Text.Raw(throwable.localizedMessage ?: "Unknown Error")))
                state.value = State.Loaded(null, null)
            }
        }
    }

    fun logOut() {
        state.value = State.Loading
        viewModelScope.launch {
            sessionClearer.endUserSession()
            withContext(Dispatchers.Main) {
                status.postValue(Status.Reset)
            }
        }
    }

    fun updateProfile(profile: BuyerProfile) {
        viewModelScope.launch {
            try {
                val result = loginRepository.getScreeningResult()
                state.value = State.Loaded(profile, result)
            } catch (throwable: Throwable) {
                status.postValue(Status.Error(Text.Raw(throwable.localizedMessage ?: "Unknown Error")))
                // Unlike refreshProfile, a failed screening fetch here keeps the profile the
                // caller passed in.
                state.value = State.Loaded(profile, null)
            }
        }
    }

    fun blockNavigation() {
        // Returning early avoids notifying observers again with the same object.
        if (state.value is State.NavigationDisabled) {
            return
        }
        state.value = State.NavigationDisabled
    }

    /**
     * Leaving NavigationDisabled works only by reloading, so the state stays disabled until
     * refreshProfile assigns Loaded.
     */
    fun enableNavigation() {
        refreshProfile()
    }
}

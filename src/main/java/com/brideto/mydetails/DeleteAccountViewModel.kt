/*
 * Runs account deletion, recovery and logout as coroutines in viewModelScope and reports them
 * through one LiveData state that starts as Idle. Each action first sets Loading. On failure it
 * shows Error for one second and then falls back to a state chosen per action. Recovery and logout
 * read the days remaining from the current Deleted state before switching to Loading, so a failure
 * can restore that screen.
 */
package com.brideto.mydetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.analytics.AnalyticsManager
import com.brideto.login.repository.LoginRepository
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.preferences.LoginPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

internal class DeleteAccountViewModel(
    private val loginPreferences: LoginPreferences,
    private val accountsRepository: AccountsRepository,
    private val loginRepository: LoginRepository,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {
    sealed class State {
        data object Loading : State()
        data class Deleted(val daysRemaining: Int?) : State()
        data class Error(val message: String) : State()
        data object Blocked : State()
        data object LoggedOut : State()
        data object Idle : State()
    }

    private val _state = MutableLiveData<State>(State.Idle)
    val state: LiveData<State> = _state

    fun deleteAccount() {
        viewModelScope.launch {
            _state.value = State.Loading
            try {
                // A response with scheduledForDeletion true gives Deleted with its daysLeft. False
                // is handled the same way as an HTTP 400, as Blocked.
                accountsRepository.deleteAccount().run {
                    if (scheduledForDeletion) {
                        _state.value = State.Deleted(daysLeft)
                    } else {
                        _state.value = State.Blocked
                    }
                }
            } catch (error: HttpException) {
                // A code of 400 sets Blocked and leaves it there. Any other code, such as 500,
                // shows Error, waits 1000 ms and returns to Idle.
                when (error.code()) {
                    HTTP_CODE_BLOCKED -> _state.value = State.Blocked
                    else -> {
                        _state.value = State.Error(error.localizedMessage ?: "An unknown error occurred.")
                        delay(1000)
                        _state.value = State.Idle
                    }
                }
            } catch (error: Throwable) {
                // Any non-HTTP throwable takes the same Error-then-Idle path.
                _state.value = State.Error(error.localizedMessage ?: "An unknown error occurred.")
                delay(1000)
                _state.value = State.Idle
            }
        }
    }

    fun recoverAccount() {
        // Captured before Loading overwrites the state. It is null when the current state is not
        // Deleted.
        val daysRemaining = (_state.value as? State.Deleted)?.daysRemaining
        _state.value = State.Loading
        viewModelScope.launch {
            try {
                accountsRepository.recoverAccount()
            } catch (error: Throwable) {
                _state.value = State.Error(error.localizedMessage ?: "An unknown error occurred.")
                delay(1000)
                // Restores the previous deleted screen. For example, a recovery started from
                // Deleted(14) ends back at Deleted(14).
                _state.value = State.Deleted(daysRemaining)
                return@launch
            }
            _state.value = State.Idle
        }
    }

    fun logOut() {
        val daysRemaining = (_state.value as? State.Deleted)?.daysRemaining
        _state.value = State.Loading
        viewModelScope.launch {
            try {
                loginRepository.logOut()
                loginPreferences.removeCredentials()
                analyticsManager.clearUser()
            } catch (error: Throwable) {
                _state.value = State.Error(error.localizedMessage ?: "An unknown error occurred.")
                delay(1000)
                _state.value = State.Deleted(daysRemaining)
                return@launch
            }
            // Reached only if logout, credential removal and clearing the analytics user all
            // finish without throwing. A throw in any one of them skips the steps after it.
            _state.value = State.LoggedOut
        }
    }

    companion object {
        const val HTTP_CODE_BLOCKED = 400
    }
}

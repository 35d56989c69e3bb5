/*
 * Keeps the signed-in user's communication consent settings in observable state and flips one
 * setting at a time through the repository. The state starts as Loading, and the fetch started at
 * construction always ends in Loaded, with an empty list if it fails. A successful toggle patches
 * the loaded list in place, and a rejected one triggers a refetch. Errors are sent as one-shot
 * Failure events on status rather than stored in state.
 */
package com.brideto.mybva.communications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.mybva.communications.model.CommunicationSetting
import com.brideto.mybva.communications.repository.BloomreachRepository
import com.brideto.providers.CredentialProvider
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.launch

class CommunicationsViewModel(
    private val bloomreachRepository: BloomreachRepository,
    private val credentialProvider: CredentialProvider,
) : ViewModel() {

    /**
     * Stays Loading only until the first fetch finishes; observers render from this.
     */
    val state = MutableLiveData<State>(State.Loading)
    /**
     * Each posted Status reaches observers once, so a failure message is not shown again after a
     * configuration change.
     */
    val status = LiveEvent<Status>()

    init {
        fetchSettings()
    }

    fun toggleCommunication(communicationSetting: CommunicationSetting) {
        viewModelScope.launch {
            try {
                // Sends the inverted checked value, so a setting currently checked is sent as
                // false.
                val success = bloomreachRepository.updateUserConsent(
                    communicationSetting.category,
                    !communicationSetting.checked,
                    credentialProvider.getUserId()!!,
                )

                if (success) {
                    // Assumes a fetch already produced Loaded; while still Loading the cast throws
                    // and the failure is reported through status below.
                    val updatedSettings = (state.value as State.Loaded).settings.toMutableList()
                    // Matching uses data-class equality, so the argument must equal a list entry.
                    // For example, an unchecked email entry is replaced at the same index by a
                    // checked copy.
                    val index = updatedSettings.indexOf(communicationSetting)
                    updatedSettings[index] = communicationSetting.copy(checked = !communicationSetting.checked)

                    state.value = State.Loaded(updatedSettings)
                } else {
                    // Refetch the settings
                    fetchSettings()
                }
            } catch (e: Exception) {
                status.postValue(
                    Status.Failure(Text.Raw(e.localizedMessage ?: "An unknown error occurred.")),
                )
            }
        }
    }

    private fun fetchSettings() {
        viewModelScope.launch {
            try {
                // A missing user id throws here and ends in the catch branch.
                val settings = bloomreachRepository.retrieveCommunicationSettings(credentialProvider.getUserId()!!)
                state.value = State.Loaded(settings)
            } catch (e: Exception) {
                // Leave the loading state even when fetching fails
                state.value = State.Loaded(emptyList())

                // Emit a failure status with an appropriate message
                status.postValue(
                    Status.Failure(Text.Raw(e.localizedMessage ?: "An unknown error occurred.")),
                )
            }
        }
    }

    sealed class State {
        data object Loading : State()
        data class Loaded(val settings: List<CommunicationSetting>) : State()
    }

    sealed class Status {
        data class Success(val message: Text) : Status()
        data class Failure(val message: Text) : Status()
    }
}

/*
 * Loads notification settings from three sources, groups them into sections for display, and saves
 * changes when the user flips an email or push switch. refresh fetches the service subscriptions,
 * builds the promotions, bidding and general sections, and publishes them through state. One-off
 * outcomes, success or failure, go out through status. Toggles change the setting object in place.
 * Service subscriptions are then sent back as a request built from the cached response, followed
 * by a silent reload, while the other kinds go to their own repositories.
 */
package com.brideto.mybva.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.R
import com.brideto.mybva.notifications.model.FirebaseNotificationSetting
import com.brideto.mybva.notifications.model.LocalNotificationSetting
import com.brideto.mybva.notifications.model.MessageSubscriptionResponse
import com.brideto.mybva.notifications.model.NotificationSetting
import com.brideto.mybva.notifications.model.NotificationSettings
import com.brideto.mybva.notifications.model.SubscriptionRequest
import com.brideto.mybva.notifications.model.SubscriptionResponse
import com.brideto.mybva.notifications.repository.AuctionNotificationsRepository
import com.brideto.mybva.notifications.repository.FirebaseSettingsRepository
import com.brideto.mybva.notifications.repository.LocalSettingsRepository
import com.brideto.ui.Text
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.launch

class NotificationsViewModel(
    private val repository: AuctionNotificationsRepository,
    private val firebaseSettingsRepository: FirebaseSettingsRepository,
    private val localSettingsRepository: LocalSettingsRepository
) : ViewModel() {
    /**
     * updateServiceSettings builds its request from this cached response. It stays null until a
     * load and section build succeed, and while it is null, service toggles are not sent.
     */
    private var serviceSubscriptions: SubscriptionResponse? = null
    val state = MutableLiveData<State>(State.Loading)
    /**
     * Status is a one-shot event, so a message is not shown again when an observer re-subscribes,
     * unlike state.
     */
    val status = LiveEvent<Status>()

    init {
        refresh()
    }

    /**
     * Passing silent as true skips Loading, so the current list stays on screen while it reloads
     * after an update.
     */
    fun refresh(silent: Boolean = false) {
        if (!silent) {
            state.value = State.Loading
        }

        viewModelScope.launch {
            try {
                val response = repository.getSubscriptions()
                // Sections are built before the response is cached. If building throws, the
                // previous cached response is kept.
                compileSections(response.messageSubscriptions)
                serviceSubscriptions = response
            } catch(err: Throwable) {
                // Any failure in loading or building sections shows an empty list and reports the
                // error through status.
                state.value = State.Loaded(sections = listOf())
                status.postValue(Status.Failure(Text.Raw(err.localizedMessage ?: "<unknown error>")))
            }
        }
    }

    fun toggleEmail(subscription: NotificationSetting) {
        // The flag is changed on the shared object before any save, so the screen shows the new
        // value even if saving fails. In toggleEmail, only service subscriptions trigger a save.
        subscription.email = !subscription.email
        if (subscription is MessageSubscriptionResponse) {
            updateServiceSettings()
        }
    }

    fun togglePush(subscription: NotificationSetting) {
        subscription.push = !subscription.push
        // Any other NotificationSetting type is changed in memory only.
        when (subscription) {
            is MessageSubscriptionResponse -> updateServiceSettings()
            is FirebaseNotificationSetting -> firebaseSettingsRepository.updateSetting(subscription)
            is LocalNotificationSetting -> localSettingsRepository.updateSetting(subscription)
        }
    }

    private fun updateServiceSettings() {
        serviceSubscriptions?.let { subscriptions ->
            viewModelScope.launch {
                try {
                    val request = SubscriptionRequest.fromResponse(subscriptions)
                    repository.updateSubscriptions(request)
                    status.postValue(Status.Success(Text.Resource(R.string.notification_updated_success)))
                } catch (error: Throwable) {
                    status.postValue(Status.Failure(Text.Raw(error.localizedMessage ?: "<unknown error>")))
                } finally {
                    // The list reloads from the server whether the update succeeded or failed, so
                    // a rejected change is replaced by the server's values.
                    refresh(silent = true)
                }
            }
        }
    }

    private fun compileSections(serviceSettings: List<MessageSubscriptionResponse>) {
        val promotions = NotificationSettings(
            R.string.notification_settings_section_promotions,
            firebaseSettingsRepository.getSettings()
        )

        // Only these messageCase and statusType pairs reach the bidding section. For example, a
        // BIDMESSAGE with "Overbid" is kept, but a BIDMESSAGE with any other statusType is
        // dropped. CHECKOUTREADYMESSAGE and LUCKYLOSERMESSAGE match with any statusType.
        val bidding = NotificationSettings(
            R.string.notification_settings_section_bidding,
            serviceSettings.filter {
                (it.messageCase == "AUCTIONSTATUSMESSAGE" && it.statusType == "FavouriteClosing")
                        || (it.messageCase == "BIDMESSAGE" && it.statusType == "Overbid")
                        || (it.messageCase == "BIDMESSAGE" && it.statusType == "LostLot")
                        || it.messageCase == "CHECKOUTREADYMESSAGE"
                        || it.messageCase == "LUCKYLOSERMESSAGE"
            }
        )

        val general = NotificationSettings(
            R.string.notification_settings_section_general,
            localSettingsRepository.getSettings()
        )

        // Sections are always published in the order promotions, bidding, general.
        state.value = State.Loaded(sections = listOf(promotions, bidding, general))
    }

    sealed class Status {
        data class Failure(val message: Text): Status()
        data class Success(val message: Text): Status()
    }

    sealed class State {
        data object Loading: State()
        data class Loaded(val sections: List<NotificationSettings>): State()
    }
}

/*
 * Drives a newsletter sign-up prompt by exposing a State for the UI to render and one-off Events
 * for results. subscribe and unsubscribe each set Loading, look up the user ID and call the
 * newsletter repository. Any failure becomes an Error event. Both always finish by calling
 * refreshSubscription, which re-reads the account's subscription and picks the final State.
 */
package com.brideto.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brideto.home.repository.NewsletterRepository
import com.brideto.mydetails.repository.AccountsRepository
import com.hadilq.liveevent.LiveEvent

import kotlinx.coroutines.launch

class NewsletterViewModel(
    private val newsletterRepository: NewsletterRepository,
    private val accountsRepository: AccountsRepository
) : ViewModel() {

    /**
     * Starts as Loading until refreshSubscription sets Loaded or Hidden.
     */
    val state = MutableLiveData<State>(State.Loading)
    val event = LiveEvent<Event>()

    fun refreshSubscription() {
        viewModelScope.launch {
            val subscribed = accountsRepository.isSubscribedToNewsletter()
            // Only an explicit false shows the prompt; true or null from the repository both give
            // Hidden.
            state.value = if (subscribed == false) State.Loaded(false) else State.Hidden
        }
    }

    fun subscribe() {
        state.value = State.Loading
        viewModelScope.launch {
            try {
                // A null ID throws IllegalStateException, which the catch below turns into an
                // Error event.
                val userId = accountsRepository.getTbaUserId() ?: error("Cannot subscribe if user ID is not known")
                newsletterRepository.subscribe(userId)
                event.postValue(Event.Subscribed)
            } catch (error: Throwable) {
                event.postValue(Event.Error(error.localizedMessage ?: "<unknown error>"))
            } finally {
                // Runs after both success and failure, so Loading is replaced once the account has
                // been re-read.
                refreshSubscription()
            }
        }
    }

    fun unsubscribe() {
        state.value = State.Loading
        viewModelScope.launch {
            try {
                val userId = accountsRepository.getTbaUserId() ?: error("Cannot unsubscribe if user ID is not known")
                newsletterRepository.unsubscribe(userId)
            } catch (error: Throwable) {
                event.postValue(Event.Error(error.localizedMessage ?: "<unknown error>"))
            } finally {
                refreshSubscription()
            }
        }
    }

    sealed class State {
        data object Hidden : State()
        data object Loading : State()
        data class Loaded(val subscribed: Boolean) : State()
    }

    sealed class Event {
        data class Error(val message: String) : Event()
        data object Subscribed : Event()
    }

}

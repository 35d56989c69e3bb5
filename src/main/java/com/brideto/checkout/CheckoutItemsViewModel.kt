/*
 * Drives a checkout screen: it loads checkout items from the repository into a Loaded state that
 * also carries the chosen delivery country, and turns a checkout request into a basket update or a
 * new basket. The state field holds the lasting screen state, while status carries one-off
 * results, either opening checkout or an error message. Changing the country and checking out both
 * require the Loaded state, so callers must wait until loading finishes. Checkout switches to
 * Processing and restores the earlier Loaded state when it ends.
 */
package com.brideto.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.app.attachBasicData
import com.brideto.checkout.model.CheckoutItem
import com.brideto.checkout.model.CheckoutItems
import com.brideto.checkout.repository.CheckoutItemsRepository
import com.brideto.microsoft.AccessTokenProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hadilq.liveevent.LiveEvent
import com.microsoft.identity.client.exception.MsalUiRequiredException
import kotlinx.coroutines.launch
import retrofit2.HttpException

class CheckoutItemsViewModel(private val repository: CheckoutItemsRepository) : ViewModel() {
    sealed class State {
        data object Loading : State()
        data class Loaded(val items: CheckoutItems?, val selectedCountry: String) : State()
        data object Processing : State()
    }

    sealed class Status {
        data object OpenCheckout : Status()
        data class Error(val message: String?) : Status()
    }

    companion object {
        // Response code returned when the user has no basket yet
        const val HTTP_CODE_NP_BASKET = 404
    }

    val status = LiveEvent<Status>()
    val state = MutableLiveData<State>(State.Loading)

    init {
        refreshItems()
    }

    fun refreshItems() {
        // Keeps the country chosen before a refresh; on the first load, or whenever the state is
        // not Loaded, it falls back to "nl".
        val defaultCountry = (state.value as? State.Loaded)?.selectedCountry ?: "nl"
        state.value = State.Loading
        viewModelScope.launch {
            // Any failure from getItems becomes null items, so the screen still reaches Loaded
            // instead of staying in Loading.
            val items = runCatching { repository.getItems() }.getOrNull()
            state.value = State.Loaded(items, defaultCountry)
        }
    }

    fun setDeliveryCountry(country: String) {
        // Throws IllegalStateException while the state is Loading or Processing.
        val state = checkNotNull(state.value as? State.Loaded) { "Cannot change country if data is not loaded" }
        this.state.value = state.copy(selectedCountry = country)
    }

    fun checkoutItems(deliveryCountry: String? = null, items: List<CheckoutItem>) {
        val currentState =
            checkNotNull(this.state.value as? State.Loaded) { "Cannot check-out if data is not loaded" }

        // The Loaded state captured above is what the outer finally block puts back, whether
        // checkout succeeds or fails.
        state.value = State.Processing

        viewModelScope.launch {
            try {
                try {
                    AccessTokenProvider.defaultProvider.forceTokenRefresh()
                } catch (e: MsalUiRequiredException) {
                    val crashlytics = FirebaseCrashlytics.getInstance()!!
                    crashlytics.attachBasicData()
                    crashlytics.recordException(e)
                    status.postValue(Status.Error(e.localizedMessage))
                } catch (e: Throwable) {
                    status.postValue(Status.Error(e.localizedMessage))
                } finally {
                    // The basket is synced even when the token refresh failed
                    try {
                        val basket = repository.getBasket()
                        repository.updateBasket(deliveryCountry, basket, items)

                        status.postValue(Status.OpenCheckout)
                    } catch (e: retrofit2.HttpException) {
                        // A 404 from getBasket or updateBasket is taken to mean no basket exists
                        // yet, so a new one is created with the same country and items.
                        if (e.code() == HTTP_CODE_NP_BASKET) {
                            try {
                                repository.createBasket(deliveryCountry, items)
                                status.postValue(Status.OpenCheckout)
                            } catch (e: Throwable) {
                                status.postValue(Status.Error(e.localizedMessage))
                            }
                        } else {
                            // Other HTTP codes, like non-HTTP failures below, only report an error
                            // and create no basket.
                            status.postValue(Status.Error(e.localizedMessage))
                        }
                    } catch (e: Throwable) {
                        status.postValue(Status.Error(e.localizedMessage))
                    }
                }
            } finally {
                this@CheckoutItemsViewModel.state.value = currentState
            }
        }
    }
}

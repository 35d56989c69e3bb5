package com.brideto.checkoutv2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brideto.checkout.SingleLiveEvent
import com.brideto.checkoutv2.model.CheckoutItem
import com.brideto.checkoutv2.model.CheckoutItems
import com.brideto.checkoutv2.repository.CheckoutItemsRepository

import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * Holds two streams: state is the screen's lasting condition, while status carries one-time
 * results of a checkout attempt.
 */
class CheckoutItemsViewModel(private val repository: CheckoutItemsRepository) : ViewModel() {

    /**
     * Status is used to emit single events after checkout items are handled.
     */
    val status = SingleLiveEvent<Status>()

    /**
     * The current state of the items being checked out during checkout.
     */
    val state = MutableLiveData<State>(State.Loading)

    init {
        // Loading starts on creation, so observers first see Loading and then LoadedInitial.
        refreshItems()
    }

    /**
     * Refreshes the items for checkout pulling them from the server.
     */
    fun refreshItems() {
        // Mark as loading.
        state.value = State.Loading

        viewModelScope.launch {
            // Load initial items.
            var items: CheckoutItems? = null
            // Any failure leaves items null, so a failed load is shown as LoadedInitial(null)
            // rather than as an error status.
            try {
                items = repository.getItems()
            } catch (throwable: Throwable) {
                // Could not load, no items.
            }
            // viewModelScope runs on the main thread, so the value can be set directly here.
            state.value = State.LoadedInitial(items)
        }
    }

    /**
     * Starts the checkout of the items.
     * @param deliveryCountry Optional delivery country.
     * @param items The items to checkout.
     */
    fun checkoutItems(deliveryCountry: String? = null, items: List<CheckoutItem>) {
        // Mark that we are processing.
        state.value = State.Processing
        viewModelScope.launch {
            try {
                // Fetch the basket.
                val basket = repository.getBasket()
                // Update the basket.
                repository.updateBasket(deliveryCountry, basket, items)

                // Ready to checkout.
                status.postValue(Status.OpenCheckout)

            } catch (throwable: Throwable) {

                // Check if basket needs to be created.
                when (throwable) {
                    is HttpException -> {
                        // A 404 from fetching or updating the basket means none exists yet. One is
                        // created with the same country and items instead.
                        if (throwable.code() == 404) {
                            // The basket was not found, we will create one.
                            try {
                                repository.createBasket(deliveryCountry, items)
                                status.postValue(Status.OpenCheckout)
                            } catch (createThrowable: Throwable) {
                                // A failed create is reported as an error and not retried.
                                status.postValue(Status.Error(createThrowable.localizedMessage))
                            }
                        } else {
                            // Errors other than 404 are reported without trying to create a
                            // basket.
                            status.postValue(Status.Error(throwable.localizedMessage))
                        }
                    }

                    else -> {
                        // postValue delivers later, so observers see state Loaded from the finally
                        // block before this event arrives.
                        status.postValue(Status.Error(throwable.localizedMessage))
                    }
                }
            } finally {
                // Mark that we are back to loaded state.
                state.setValue(State.Loaded)
            }
        }

    }

    /**
     * A state the view model can be in.
     */
    sealed class State {

        /**
         * Initial load in progress.
         */
        object Loading : State()

        /**
         * Initial load of the items done. This holds the information of the initial loaded items.
         * Items can be null in case they failed to load correctly.
         */
        data class LoadedInitial(val items: CheckoutItems?) : State()

        /**
         * Items loaded and ready for use.
         */
        object Loaded : State()

        /**
         * Processing items in some way.
         */
        object Processing : State()
    }

    /**
     * A single event in the view model.
     */
    sealed class Status {

        /**
         * Open the checkout flow.
         */
        object OpenCheckout : Status()

        /**
         * An error occurred.
         */
        data class Error(val message: String?) : Status()
    }
}

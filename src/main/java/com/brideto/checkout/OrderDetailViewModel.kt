/*
 * Loads an order for a detail screen and publishes richer states in turn: the order, then its
 * basket, then the delivery address. An Api source already holds the order, while a Link source
 * fetches it by id first. A failed fetch by id is the only way to reach Error. Each step starts
 * the next only after it succeeds, so a later failure leaves the last Loaded state in place.
 */
package com.brideto.checkout

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.checkout.model.Address
import com.brideto.checkout.model.BasketResponse
import com.brideto.checkout.model.PaymentOrder
import com.brideto.checkout.repository.OrderDetailRepository
import java.io.Serializable
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class OrderDetailViewModel(
    source: Source,
    private val repository: OrderDetailRepository,
) : ViewModel() {
    val state = MutableLiveData<State>(State.Loading)

    init {
        when (source) {
            is Source.Api -> {
                // This is set synchronously during init, so observers of an Api source never see
                // Loading.
                state.value = State.Loaded(source.paymentOrder)
                getLots(source.paymentOrder)
            }
            is Source.Link -> viewModelScope.launch {
                try {
                    val order = repository.getOrder(orderId = source.orderId)
                    state.value = State.Loaded(order)
                    getLots(order)
                } catch (e: Throwable) {
                    state.value = State.Error(e.localizedMessage)
                }
            }
        }
    }

    private fun getLots(order: PaymentOrder) {
        // Without a basket id, the state stays Loaded with only the order.
        val basketId = order.basketId ?: return
        viewModelScope.launch {
            try {
                val basket = repository.getBasket(basketId)
                // Each Loaded replaces the previous state and carries the order again, so one
                // state holds everything shown so far.
                state.value = State.Loaded(order, basket)
                getDeliveryAddress(order, basket)
            } catch (e: Throwable) {
                // A failed basket request keeps the order state as it is.
            }
        }
    }

    private fun getDeliveryAddress(order: PaymentOrder, basket: BasketResponse) {
        // Without a delivery address id, the state stays at order plus basket.
        val deliveryAddressId = basket.versionedDeliveryAddressIdResponse ?: return
        viewModelScope.launch {
            try {
                val address = repository.getAddress(order.buyerId, deliveryAddressId.addressId)
                state.value = State.Loaded(order, basket, address)
            } catch (e: Throwable) {
                // A failed address request keeps the loaded basket state.
            }
        }
    }

    sealed class State {
        data object Loading : State()
        data class Error(val message: String?) : State()
        data class Loaded(
            val order: PaymentOrder,
            val basket: BasketResponse? = null,
            val deliveryAddress: Address? = null,
        ) : State()
    }

    /**
     * Implementing both Parcelable and Serializable lets a Source be put into a Bundle either way.
     */
    sealed class Source : Parcelable, Serializable {
        @Parcelize
        data class Api(val paymentOrder: PaymentOrder) : Source()

        @Parcelize
        data class Link(val orderId: String) : Source()
    }
}

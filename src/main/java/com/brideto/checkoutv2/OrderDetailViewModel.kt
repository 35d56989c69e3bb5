/*
 * Publishes the order-detail screen's state through one LiveData that starts as Loading and is
 * replaced by Loaded or Error. The order either comes ready-made from the Source or is fetched by
 * id. Then the basket is loaded, and from the basket the delivery address, each step running only
 * after the one before succeeds. Every success publishes a fresh Loaded carrying everything known
 * so far, so observers see the order first and the extra fields later.
 */
package com.brideto.checkoutv2

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.checkoutv2.model.Address
import com.brideto.checkoutv2.model.BasketResponse
import com.brideto.checkoutv2.model.PaymentOrder
import com.brideto.checkoutv2.repository.OrderDetailRepository
import java.io.Serializable
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class OrderDetailViewModel(
    source: Source,
    private val repository: OrderDetailRepository,
) : ViewModel() {

    sealed class State {
        object Loading : State()
        data class Error(val message: String?) : State()
        data class Loaded(
            val order: PaymentOrder,
            val basket: BasketResponse? = null,
            val deliveryAddress: Address? = null,
        ) : State()
    }

    sealed class Source : Parcelable, Serializable {
        @Parcelize
        data class Api(
            val paymentOrder: PaymentOrder,
        ) : Source()

        @Parcelize
        data class Link(
            val orderId: String,
        ) : Source()
    }

    /**
     * For an Api source this is overwritten inside init before any observer can attach, so Loading
     * is only seen while a Link fetch runs.
     */
    val state = MutableLiveData<State>(State.Loading)

    init {
        when (source) {
            is Source.Api -> {
                state.value = State.Loaded(source.paymentOrder)
                getLots(source.paymentOrder)
            }
            is Source.Link -> {
                viewModelScope.launch {
                    try {
                        val order = repository.getOrder(source.orderId)
                        state.value = State.Loaded(order)
                        getLots(order)
                    } catch (t: Throwable) {
                        // The message can be null when the throwable carries none, and the Error
                        // state accepts that.
                        this@OrderDetailViewModel.state.value = State.Error(t.localizedMessage)
                    }
                }
            }
        }
    }

    private fun getLots(order: PaymentOrder) {
        // Without a basket id, the state stays Loaded with just the order.
        val basketId = order.basketId ?: return
        viewModelScope.launch {
            try {
                repository.getBasket(basketId).let {
                    state.value = State.Loaded(order, it)
                    getDeliveryAddress(order, it)
                }
            } catch (t: Throwable) {
                // A failed basket fetch is dropped, which leaves the order-only Loaded state on
                // screen.
                return@launch
            }
        }
    }

    private fun getDeliveryAddress(order: PaymentOrder, basket: BasketResponse) {
        val deliveryAddressId = basket.versionedDeliveryAddressIdResponse ?: return
        viewModelScope.launch {
            try {
                repository.getAddress(order.buyerId, deliveryAddressId.addressId).let {
                    state.value = State.Loaded(order, basket, it)
                }
            } catch (t: Throwable) {
                // A failed address fetch keeps the earlier order-and-basket Loaded state.
                return@launch
            }
        }
    }

}

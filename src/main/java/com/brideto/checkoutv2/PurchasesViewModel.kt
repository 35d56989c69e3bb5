/*
 * Requests a payment URL for an order and reports the outcome through two streams: state switches
 * to Loading for the duration of the call and back to Loaded, and status delivers one-shot events
 * for opening a browser, showing invoices or showing an error.
 */
package com.brideto.checkoutv2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brideto.checkout.SingleLiveEvent
import com.brideto.checkoutv2.repository.PaymentsRepository

import kotlinx.coroutines.launch

class PurchasesViewModel(
    private val paymentsRepository: PaymentsRepository
) : ViewModel() {

    sealed class State {
        object Loading: State()
        object Loaded: State()
    }

    sealed class Status {
        object ShowInvoices: Status()
        data class OpenBrowser(val url: String)  : Status()
        data class Error(val message: String?)   : Status()
    }

    val state = MutableLiveData<State>(State.Loaded)
    val status = SingleLiveEvent<Status>()

    /**
     * A null orderId does nothing. The finally block resets state after both success and failure;
     * assigning value directly relies on viewModelScope running on the main thread.
     */
    fun payOrder(orderId: String?) {
        if (orderId != null) {
            state.value = State.Loading
            viewModelScope.launch {
                try {
                    val response = paymentsRepository.generatePaymentUrl(orderId)
                    status.postValue(Status.OpenBrowser(response.url))
                } catch (t: Throwable) {
                    status.postValue(Status.Error(t.localizedMessage))
                } finally {
                    state.value = State.Loaded
                }
            }
        }
    }

    fun switchToInvoices() {
        status.postValue(Status.ShowInvoices)
    }
}

/*
 * Exposes a paged list of payment orders from the repository, cached in the view model's scope so
 * loaded pages survive configuration changes and a new observer reuses them instead of reloading;
 * status carries one-shot error events.
 */
package com.brideto.checkoutv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.brideto.checkout.SingleLiveEvent
import com.brideto.checkoutv2.model.PaymentOrder
import com.brideto.checkoutv2.repository.PaymentOrdersRepository

class PaymentOrdersViewModel(
    repository: PaymentOrdersRepository
) : ViewModel() {

    sealed class Status {
        data class Error(val message: String?): Status()
    }

    val status = SingleLiveEvent<Status>()
    val paymentOrders: LiveData<PagingData<PaymentOrder>> = repository.getPaymentOrders().cachedIn(this)
}

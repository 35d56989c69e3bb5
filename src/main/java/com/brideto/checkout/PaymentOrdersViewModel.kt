/*
 * Exposes the repository's paged payment orders, cached in viewModelScope so new collectors reuse
 * the loaded pages instead of fetching again. It also has a LiveEvent of Status, whose only case
 * is Error with a nullable message.
 */
package com.brideto.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.brideto.checkout.model.PaymentOrder
import com.brideto.checkout.repository.PaymentOrdersRepository
import com.hadilq.liveevent.LiveEvent

import kotlinx.coroutines.flow.Flow

class PaymentOrdersViewModel(
    repository: PaymentOrdersRepository
): ViewModel() {

    val status = LiveEvent<Status>()

    sealed class Status {
        data class Error(val message: String?) : Status()
    }

    val paymentOrders: Flow<PagingData<PaymentOrder>> = repository.getPaymentOrders().cachedIn(viewModelScope)

}

/*
 * Declares a paged stream of payment orders, emitted as PagingData through a Flow.
 */
package com.brideto.checkout.repository

import androidx.paging.PagingData
import com.brideto.checkout.model.PaymentOrder
import kotlinx.coroutines.flow.Flow

interface PaymentOrdersRepository {
    fun getPaymentOrders(): Flow<PagingData<PaymentOrder>>
}

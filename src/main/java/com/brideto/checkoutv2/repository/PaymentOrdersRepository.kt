/*
 * Declares a source of payment orders exposed as a LiveData stream of paging data.
 */
package com.brideto.checkoutv2.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.brideto.checkoutv2.model.PaymentOrder

interface PaymentOrdersRepository {
    val paymentOrders: LiveData<PagingData<PaymentOrder>>
}

/*
 * Contract for turning an order id into a payment URL through a suspending call.
 */
package com.brideto.checkoutv2.repository

import com.brideto.checkoutv2.model.PaymentUrl

interface PaymentsRepository {
    suspend fun generatePaymentUrl(orderId: String) : PaymentUrl
}

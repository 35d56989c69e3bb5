/*
 * Turns an order id into a Uri for paying that order.
 */
package com.brideto.checkout.repository

import android.net.Uri

interface PaymentsRepository {
    suspend fun generatePaymentUri(orderId: String): Uri
}

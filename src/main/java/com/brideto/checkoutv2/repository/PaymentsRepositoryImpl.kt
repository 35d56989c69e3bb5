/*
 * Requests a payment URL from PaymentsApi, sending the order id as the invoice number along with
 * the redirect URL and language fixed at construction; exceptions from the API reach the caller.
 */
package com.brideto.checkoutv2.repository

import com.brideto.checkoutv2.api.PaymentsApi
import com.brideto.checkoutv2.model.PaymentUrl

class PaymentsRepositoryImpl(
    private val api: PaymentsApi,
    private val redirectUrl: String,
    private val language: String,
) : PaymentsRepository {

    override suspend fun generatePaymentUrl(orderId: String) : PaymentUrl =
        api.getPaymentUrl(invoiceNo = orderId, redirectUrl = redirectUrl, language = language)
}

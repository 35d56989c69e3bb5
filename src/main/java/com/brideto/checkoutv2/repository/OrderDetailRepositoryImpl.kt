/*
 * Serves order-detail lookups by forwarding each call to one of three APIs: payments for the
 * order, checkout for the basket, and buyers for the address. No dispatcher switch or error
 * handling is added here, so exceptions from these APIs reach the caller.
 */
package com.brideto.checkoutv2.repository

import com.brideto.checkoutv2.api.BuyersApi
import com.brideto.checkoutv2.api.CheckoutApi
import com.brideto.checkoutv2.api.PaymentsApi
import com.brideto.checkoutv2.model.Address
import com.brideto.checkoutv2.model.BasketResponse
import com.brideto.checkoutv2.model.PaymentOrder

internal class OrderDetailRepositoryImpl(
    private val paymentsApi: PaymentsApi,
    private val checkoutApi: CheckoutApi,
    private val buyersApi: BuyersApi
) : OrderDetailRepository {

    override suspend fun getOrder(orderId: String): PaymentOrder {
        return paymentsApi.getPaymentOrder(orderId)
    }

    override suspend fun getBasket(basketId: String): BasketResponse {
        return checkoutApi.getBasket(basketId)
    }

    /**
     * The return type narrows the interface's nullable Address to non-null.
     */
    override suspend fun getAddress(buyerId: String, addressId: String): Address {
        return buyersApi.getAddress(buyerId, addressId)
    }
}

/*
 * Implements the order detail lookups by passing each call unchanged to one of three API clients:
 * payments for orders, checkout for baskets and buyers for addresses.
 */
package com.brideto.checkout.repository

import com.brideto.checkout.api.BuyersApi
import com.brideto.checkout.api.CheckoutApi
import com.brideto.checkout.api.PaymentsApi
import com.brideto.checkout.model.Address
import com.brideto.checkout.model.BasketResponse
import com.brideto.checkout.model.PaymentOrder

class OrderDetailRepositoryImpl(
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
     * The return type is inferred from buyersApi.getAddress, so that call must stay compatible
     * with the interface's nullable Address.
     */
    override suspend fun getAddress(buyerId: String, addressId: String) =
        buyersApi.getAddress(buyerId, addressId)
}

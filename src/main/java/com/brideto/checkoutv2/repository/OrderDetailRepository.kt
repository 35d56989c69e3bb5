/*
 * Declares three id-based lookups for order details: the payment order, a basket, and a buyer
 * address, which may be null.
 */
package com.brideto.checkoutv2.repository

import com.brideto.checkoutv2.model.Address
import com.brideto.checkoutv2.model.BasketResponse
import com.brideto.checkoutv2.model.PaymentOrder

interface OrderDetailRepository {

    suspend fun getOrder(orderId: String): PaymentOrder

    suspend fun getBasket(basketId: String): BasketResponse

    suspend fun getAddress(buyerId: String, addressId: String): Address?
}

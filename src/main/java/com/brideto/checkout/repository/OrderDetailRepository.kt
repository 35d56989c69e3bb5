/*
 * Declares suspending lookups for order details: a payment order, a basket, and a buyer's address,
 * which may be null.
 */
package com.brideto.checkout.repository

import com.brideto.checkout.model.Address
import com.brideto.checkout.model.BasketResponse
import com.brideto.checkout.model.PaymentOrder

interface OrderDetailRepository {
    suspend fun getOrder(orderId: String): PaymentOrder
    suspend fun getBasket(basketId: String): BasketResponse
    suspend fun getAddress(buyerId: String, addressId: String): Address?
}

/*
 * Contract for reading checkout items and the basket and for creating or updating a basket from
 * chosen items; getItems may yield null, and deliveryCountry defaults to null in both basket
 * writes.
 */
package com.brideto.checkout.repository

import com.brideto.checkout.model.BasketResponse
import com.brideto.checkout.model.CheckoutItem
import com.brideto.checkout.model.CheckoutItems
import retrofit2.Response

interface CheckoutItemsRepository {
    suspend fun getItems(): CheckoutItems?
    suspend fun getBasket(): BasketResponse
    suspend fun updateBasket(deliveryCountry: String? = null, basket: BasketResponse, items: List<CheckoutItem>): Response<Unit>
    suspend fun createBasket(deliveryCountry: String? = null, items: List<CheckoutItem>): Response<Unit>
}

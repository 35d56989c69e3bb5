/*
 * Implements the checkout repository on top of CheckoutApi, running each call on Dispatchers.IO so
 * callers may invoke it from the main thread. Update and create build the same BasketRequest from
 * the delivery country and item ids; update also targets the existing basket by its id.
 */
package com.brideto.checkoutv2.repository

import com.brideto.checkoutv2.api.CheckoutApi
import com.brideto.checkoutv2.model.BasketRequest
import com.brideto.checkoutv2.model.BasketResponse
import com.brideto.checkoutv2.model.CheckoutItem
import com.brideto.checkoutv2.model.CheckoutItems
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class CheckoutItemsRepositoryImpl(
    private val api: CheckoutApi
) : CheckoutItemsRepository {

    override suspend fun getItems(): CheckoutItems? = withContext(Dispatchers.IO) {
        // Only the first entry of the response list is returned; an empty list gives null instead
        // of an error.
        api.getCheckoutItems().checkoutItemsResponses.firstOrNull()
    }

    override suspend fun getBasket(): BasketResponse? = withContext(Dispatchers.IO) {
        api.getBasket()
    }

    override suspend fun updateBasket(
        deliveryCountry: String?,
        basket: BasketResponse,
        items: List<CheckoutItem>
    ): Response<Unit> = withContext(Dispatchers.IO) {
        // Only item ids are sent, so two items give a two-id list, and a null country passes
        // through unchanged.
        val body = BasketRequest(deliveryCountry, items.map { it.id })
        api.updateBasket(basket.id, body)
    }

    override suspend fun createBasket(
        deliveryCountry: String?,
        items: List<CheckoutItem>
    ): Response<Unit> = withContext(Dispatchers.IO) {
        val body = BasketRequest(deliveryCountry, items.map { it.id })
        api.createBasket(body)
    }
}

/*
 * Implements the checkout repository on top of CheckoutApi, running every call inside
 * withContext(Dispatchers.IO) so the network work leaves the caller's dispatcher. Basket writes
 * send only item ids plus an optional delivery country.
 */
package com.brideto.checkout.repository

import com.brideto.checkout.model.BasketRequest
import com.brideto.checkout.model.BasketResponse
import com.brideto.checkout.model.BasketUpdate
import com.brideto.checkout.model.CheckoutItem
import com.brideto.checkout.model.CheckoutItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CheckoutItemsRepositoryImpl(private val api: com.brideto.checkout.api.CheckoutApi) : CheckoutItemsRepository {

    /**
     * Only the first entry of checkoutItemsResponses is used; when that list is empty the result
     * is null, which the nullable interface return type allows.
     */
    override suspend fun getItems(): CheckoutItems? = withContext(Dispatchers.IO) {
        api.getCheckoutItems().checkoutItemsResponses.firstOrNull()
    }

    override suspend fun getBasket(): BasketResponse = withContext(Dispatchers.IO){
        api.getBasket()
    }

    /**
     * Sends the ids of the given items and the delivery country, keyed by the id of the basket
     * passed in; createBasket below sends the same two values without any basket id.
     */
    override suspend fun updateBasket(deliveryCountry: String?, basket: BasketResponse, items: List<CheckoutItem>): Response<Unit> = withContext(Dispatchers.IO){
        api.updateBasket(
            basketId = basket.id,
            BasketUpdate(
                BasketUpdate.Update(
                    checkoutItemIds = items.map { it.id },
                    deliveryCountry = deliveryCountry
                )
            )
        )
    }

    override suspend fun createBasket(deliveryCountry: String?, items: List<CheckoutItem>): Response<Unit> = withContext(Dispatchers.IO){
        api.createBasket(
            BasketRequest(
                deliveryCountry = deliveryCountry,
                checkoutItems = items.map { it.id }
            )
        )
    }
}

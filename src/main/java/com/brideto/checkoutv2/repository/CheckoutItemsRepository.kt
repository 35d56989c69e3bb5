/*
 * Declares the checkout basket operations: reading the checkout items and the current basket, and
 * sending a chosen item list either to update an existing basket or to create a new one.
 */
package com.brideto.checkoutv2.repository

import com.brideto.checkoutv2.model.BasketResponse
import com.brideto.checkoutv2.model.CheckoutItem
import com.brideto.checkoutv2.model.CheckoutItems
import kotlin.Unit
import retrofit2.Response

internal interface CheckoutItemsRepository {

    suspend fun getItems(): CheckoutItems?

    suspend fun getBasket(): BasketResponse?

    suspend fun updateBasket(deliveryCountry: String? = null,
                             basket: BasketResponse,
                             items: List<CheckoutItem>): Response<Unit>

    /**
     * The null default for deliveryCountry lives only here, because overrides cannot redeclare
     * defaults, so callers that omit it through this interface send null.
     */
    suspend fun createBasket(deliveryCountry: String? = null,
                             items: List<CheckoutItem>): Response<Unit>
}

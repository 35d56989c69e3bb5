/*
 * Implements the same CheckoutItemsRepository interface as the API-backed repository, but answers
 * getItems from a fixed, in-memory list of seven sample checkout items. Each call builds the items
 * afresh and wraps them in a CheckoutItems value. A constructor flag decides whether the delivery
 * list is filled or left empty, and the basket token is a constant.
 */
package com.brideto.checkout.repository

import com.brideto.checkout.model.BasketResponse
import com.brideto.checkout.model.BillingEntity
import com.brideto.checkout.model.CheckoutItem
import com.brideto.checkout.model.CheckoutItemShort
import com.brideto.checkout.model.CheckoutItems
import com.brideto.model.Currency
import java.time.LocalDateTime
import retrofit2.Response

/**
 * deliveryOnly is read only in getItems: when true, readyForDelivery is empty, while
 * readyForCheckout still holds all seven items.
 */
class CheckoutItemShortsRepositoryMock(
    private val deliveryOnly: Boolean
) : CheckoutItemsRepository {

    /**
     * Always returns a non-null result even though the interface allows null, so a caller's null
     * branch is never reached through this class. The items are rebuilt on every call, so saleDate
     * and expiryDate take the clock time of that call, and each expiryDate is set at about the
     * same instant as its saleDate.
     */
    override suspend fun getItems(): CheckoutItems {
        // The seven items cover several billing cases: 1001, 1005 and 1006 share billing entity
        // 201, with 1006 priced in USD instead of EUR; 1003 has a null billingEntity but still
        // carries a billingEntityName of FR; 1007 is in EUR like the German items yet belongs to
        // entity 303; 1002 and 1004 each have their own entity and currency. The totalAmount
        // values add up to 2150 (200+300+400+500+150+250+350), and invoiceNumber is empty on every
        // item.
        val items = listOf(
            CheckoutItemShort(
                id = "1001",
                title = "Item in DE",
                bvaItemNumber = "1",
                isWinner = "1",
                imageUrl = "https://via.placeholder.com/150",
                invoiceNumber = "",
                saleDate = LocalDateTime.now(),
                currency = Currency.EUR,
                totalAmount = 200L,
                restrictions = listOf("de"),
                billingEntity = BillingEntity(id = 201, name = "German Entity", defaultProvider = "DE", paymentProvider = "DE"),
                billingEntityName = "DE",
                expiryDate = LocalDateTime.now()
            ),
            CheckoutItemShort(
                id = "1002",
                title = "Item in UK",
                bvaItemNumber = "2",
                isWinner = "2",
                imageUrl = "https://via.placeholder.com/150",
                invoiceNumber = "",
                saleDate = LocalDateTime.now(),
                currency = Currency.GBP,
                totalAmount = 300L,
                restrictions = listOf("gb"),
                billingEntity = BillingEntity(id = 502, name = "UK Entity", defaultProvider = "GB", paymentProvider = "GB"),
                billingEntityName = "GB",
                expiryDate = LocalDateTime.now()
            ),
            CheckoutItemShort(
                id = "1003",
                title = "Item with no billing entity",
                bvaItemNumber = "3",
                isWinner = "3",
                imageUrl = "https://via.placeholder.com/150",
                invoiceNumber = "",
                saleDate = LocalDateTime.now(),
                currency = Currency.EUR,
                totalAmount = 400L,
                restrictions = listOf("fr"),
                billingEntity = null,
                billingEntityName = "FR",
                expiryDate = LocalDateTime.now()
            ),
            CheckoutItemShort(
                id = "1004",
                title = "US Item",
                bvaItemNumber = "4",
                isWinner = "4",
                imageUrl = "https://via.placeholder.com/150",
                invoiceNumber = "",
                saleDate = LocalDateTime.now(),
                currency = Currency.USD,
                totalAmount = 500L,
                restrictions = listOf("us"),
                billingEntity = BillingEntity(id = 700, name = "US Entity", defaultProvider = "US", paymentProvider = "US"),
                billingEntityName = "US",
                expiryDate = LocalDateTime.now()
            ),
            CheckoutItemShort(
                id = "1005",
                title = "Another DE Item",
                bvaItemNumber = "5",
                isWinner = "5",
                imageUrl = "https://via.placeholder.com/150",
                invoiceNumber = "",
                saleDate = LocalDateTime.now(),
                currency = Currency.EUR,
                totalAmount = 150L,
                restrictions = listOf("de"),
                billingEntity = BillingEntity(id = 201, name = "German Entity", defaultProvider = "DE", paymentProvider = "DE"),
                billingEntityName = "DE",
                expiryDate = LocalDateTime.now()
            ),
            CheckoutItemShort(
                id = "1006",
                title = "DE Item in USD",
                bvaItemNumber = "6",
                isWinner = "6",
                imageUrl = "https://via.placeholder.com/150",
                invoiceNumber = "",
                saleDate = LocalDateTime.now(),
                currency = Currency.USD,
                totalAmount = 250L,
                restrictions = listOf("de"),
                billingEntity = BillingEntity(id = 201, name = "German Entity", defaultProvider = "DE", paymentProvider = "DE"),
                billingEntityName = "DE",
                expiryDate = LocalDateTime.now()
            ),
            CheckoutItemShort(
                id = "1007",
                title = "Different Entity, Same Currency",
                bvaItemNumber = "7",
                isWinner = "7",
                imageUrl = "https://via.placeholder.com/150",
                invoiceNumber = "",
                saleDate = LocalDateTime.now(),
                currency = Currency.EUR,
                totalAmount = 350L,
                restrictions = listOf("fr"),
                billingEntity = BillingEntity(id = 303, name = "French Entity", defaultProvider = "FR", paymentProvider = "FR"),
                billingEntityName = "FR",
                expiryDate = LocalDateTime.now()
            )
        )

        // With deliveryOnly false, readyForCheckout and readyForDelivery refer to the same list
        // object, so both hold items 1001 to 1007; with it true, only the checkout list has items.
        return CheckoutItems(
            readyForCheckout = items,
            readyForDelivery = if (deliveryOnly) emptyList() else items,
            basketToken = "qwerty"
        )
    }

    override suspend fun getBasket(): BasketResponse {
        TODO("Not yet implemented")
    }

    override suspend fun updateBasket(deliveryCountry: String?, basket: BasketResponse, items: List<CheckoutItem>): Response<Unit> {
        TODO("Not yet implemented")
    }

    override suspend fun createBasket(deliveryCountry: String?, items: List<CheckoutItem>): Response<Unit> {
        TODO("Not yet implemented")
    }
}

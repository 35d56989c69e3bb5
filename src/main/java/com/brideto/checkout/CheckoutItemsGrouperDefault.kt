/*
 * Turns checkout items into the flat row list a checkout screen adapter shows, and picks the
 * delivery country that list is built for. groupCheckoutItems settles the country first, then
 * hands it to buildDataSource, which lays out a pickup section and a delivery section made of
 * header, lot and footer rows. The country set, the chosen country and the rows are returned
 * together in one CheckoutItemsAdapterData.
 */
package com.brideto.checkout

import com.brideto.R
import com.brideto.checkout.model.CheckoutItems

class CheckoutItemsGrouperDefault(private val defaultDeliveryCountry: String) :
    CheckoutItemsGrouper {

    override fun groupCheckoutItems(
        checkoutItems: CheckoutItems?,
        selectedDeliveryCountry: String?,
    ): CheckoutItemsAdapterData {
        if (checkoutItems == null)
            return CheckoutItemsAdapterData.EMPTY

        // This is the union of every delivery item's countries. toSet keeps first-seen order, so
        // firstOrNull below picks the first country of the first item.
        val deliveryCountries = checkoutItems.deliveryItems
            .flatMap { it.deliveryCountries }
            .toSet()
        // A country given by the caller wins even if no item ships there. Otherwise the default is
        // used when it is in the set, then the first known country, then null. With items shipping
        // to [DE, AT] and [AT], a default of AT gives AT and a default of FR gives DE.
        val checkedDeliveryCountry = selectedDeliveryCountry
            ?: when {
                deliveryCountries.count { it == defaultDeliveryCountry } == 1 -> defaultDeliveryCountry
                else -> deliveryCountries.firstOrNull()
            }

        return CheckoutItemsAdapterData(
            data = buildDataSource(checkoutItems, checkedDeliveryCountry),
            deliveryCountry = checkedDeliveryCountry,
            possibleDeliveryCountries = deliveryCountries
        )
    }

    private fun buildDataSource(
        checkoutItems: CheckoutItems,
        deliveryCountry: String?,
    ): List<CheckoutItemsAdapterItem> =
        buildList {
            if (checkoutItems.pickupItems.isNotEmpty()) {
                add(
                    CheckoutItemsAdapterItem.Header(
                        textId = R.string.checkout_pickup_only,
                        count = checkoutItems.pickupItems.size
                    )
                )
                addAll(checkoutItems.pickupItems.map { CheckoutItemsAdapterItem.Lot(it) })
                add(
                    CheckoutItemsAdapterItem.Footer(
                        key = "pickup",
                        items = checkoutItems.pickupItems,
                    )
                )
            }
            // The delivery header lists every country any delivery item ships to, not only the
            // chosen one.
            if (checkoutItems.deliveryItems.isNotEmpty()) {
                add(
                    CheckoutItemsAdapterItem.Header(
                        textId = R.string.checkout_delivery_only,
                        count = checkoutItems.deliveryItems.size,
                        deliveryCountries = checkoutItems.deliveryItems
                            .flatMap { it.deliveryCountries }
                            .toSet()
                    )
                )
                // Items that ship to the chosen country become lots. Their footer is added even
                // when this list is empty, and a null country produces the key delivery_null.
                checkoutItems.deliveryItems.filter { deliveryCountry in it.deliveryCountries }
                    .also { deliveryItems ->
                        addAll(deliveryItems.map { CheckoutItemsAdapterItem.Lot(it) })
                        add(
                            CheckoutItemsAdapterItem.Footer(
                                key = "delivery_$deliveryCountry",
                                items = deliveryItems,
                                deliveryCountry = deliveryCountry,
                            )
                        )
                    }
                // Items that cannot ship to the chosen country get a not-possible header only when
                // at least one exists. They get no footer.
                checkoutItems.deliveryItems.filter { deliveryCountry !in it.deliveryCountries }
                    .also { deliveryItems ->
                        if (deliveryItems.isNotEmpty()) {
                            add(
                                CheckoutItemsAdapterItem.Header(
                                    textId = R.string.checkout_not_possible,
                                    count = deliveryItems.size,
                                )
                            )
                            addAll(deliveryItems.map { CheckoutItemsAdapterItem.Lot(it) })
                        }
                    }
            }
        }
}

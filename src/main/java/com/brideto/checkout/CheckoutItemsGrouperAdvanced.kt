/*
 * Turns checkout items into the flat row list a checkout adapter shows, along with the chosen
 * delivery country and every country offered. groupCheckoutItems picks the country, then
 * buildDataSource emits a pickup section and a delivery section, each opening with a Header.
 * Inside a section, items are sorted by sortOrder against baseCurrency and grouped by billing
 * entity id and currency. Each group yields an optional Hint, its Lot rows and a Footer. Delivery
 * items that cannot go to the chosen country follow under their own Header as bare Lot rows.
 */
package com.brideto.checkout

import android.content.res.Resources
import com.brideto.BuildConfig
import com.brideto.R
import com.brideto.checkout.model.CheckoutItem
import com.brideto.checkout.model.CheckoutItems
import com.brideto.model.Currency

class CheckoutItemsGrouperAdvanced(
    private val resources: Resources,
    private val baseCurrency: Currency
) : CheckoutItemsGrouper {

    override fun groupCheckoutItems(
        checkoutItems: CheckoutItems?,
        selectedDeliveryCountry: String?
    ): CheckoutItemsAdapterData {
        if (checkoutItems == null) {
            return CheckoutItemsAdapterData.EMPTY
        }

        // Built from delivery items only, in first-seen order, so firstOrNull below takes the
        // first country of the first delivery item that lists one.
        val supportedCountries = checkoutItems.deliveryItems
            .flatMap { it.deliveryCountries }
            .toSet()
        // Fall back to the first supported country when the selection is not available
        val deliveryCountry = supportedCountries.singleOrNull { it == selectedDeliveryCountry }
            ?: supportedCountries.firstOrNull()
        // A null country, which happens when no delivery item lists any country, sends every
        // delivery item to the not-possible section.
        val dataSource = buildDataSource(checkoutItems, deliveryCountry)
        return CheckoutItemsAdapterData(
            dataSource,
            deliveryCountry,
            supportedCountries
        )
    }

    private fun buildDataSource(
        checkoutItems: CheckoutItems,
        deliveryCountry: String?
    ): List<CheckoutItemsAdapterItem> {
        val items = mutableListOf<CheckoutItemsAdapterItem>()
        if (checkoutItems.pickupItems.isNotEmpty()) {
            val pickupNumberOfItems = checkoutItems.pickupItems.size
            items.add(
                CheckoutItemsAdapterItem.Header(
                    R.string.checkout_pickup_only,
                    pickupNumberOfItems
                )
            )
            // Sorting before groupBy fixes both the row order inside a group and the order of the
            // groups, which follow the first item of each.
            val pickupItems = checkoutItems.pickupItems
                .sortedWith(compareBy({ it.sortOrder(baseCurrency) }))
            groupByBillingEntity(pickupItems).forEach { (billingEntityAndCurrency, lots) ->
                hintForGroup(billingEntityAndCurrency)?.let {
                    items.add(CheckoutItemsAdapterItem.Hint(it))
                }
                items.addAll(lots.map { CheckoutItemsAdapterItem.Lot(it) })
                val (billingEntityId, currency) = billingEntityAndCurrency
                // Example: entity 0 with currency c gives "pickup_0_c"; the prefix keeps pickup
                // and delivery footers apart for the same pair.
                val id = "pickup_${billingEntityId}_$currency"
                items.add(CheckoutItemsAdapterItem.Footer(id, lots, null))
            }
        }

        if (checkoutItems.deliveryItems.isNotEmpty()) {
            // Counts all delivery items, including the ones shown later as not possible.
            val deliveryNumberOfItems = checkoutItems.deliveryItems.size
            val supportedCountries = checkoutItems.deliveryItems
                .flatMap { it.deliveryCountries }
                .toSet()
            items.add(
                CheckoutItemsAdapterItem.Header(
                    R.string.checkout_delivery_only,
                    deliveryNumberOfItems,
                    supportedCountries
                )
            )
            val possibleForDelivery = checkoutItems.deliveryItems
                .filter { it.deliveryCountries.contains(deliveryCountry) }
            val deliveryItems = possibleForDelivery
                .sortedWith(compareBy({ it.sortOrder(baseCurrency) }))
            groupByBillingEntity(deliveryItems).forEach { (billingEntityAndCurrency, lots) ->
                hintForGroup(billingEntityAndCurrency)?.let {
                    items.add(CheckoutItemsAdapterItem.Hint(it))
                }
                items.addAll(lots.map { CheckoutItemsAdapterItem.Lot(it) })
                val (billingEntityId, currency) = billingEntityAndCurrency
                val id = "delivery_${billingEntityId}_$currency"
                items.add(CheckoutItemsAdapterItem.Footer(id, lots, deliveryCountry))
            }

            // These are neither sorted nor grouped and get no Hint or Footer, so they keep their
            // input order.
            val notPossibleForDelivery = checkoutItems.deliveryItems
                .filter { !it.deliveryCountries.contains(deliveryCountry) }
            if (notPossibleForDelivery.isNotEmpty()) {
                items.add(
                    CheckoutItemsAdapterItem.Header(
                        R.string.checkout_not_possible,
                        notPossibleForDelivery.count()
                    )
                )
                val notPossibleForDeliveryItems = notPossibleForDelivery
                    .map { CheckoutItemsAdapterItem.Lot(it) }
                items.addAll(notPossibleForDeliveryItems)
            }
        }
        return items
    }

    private fun groupByBillingEntity(items: List<CheckoutItem>): Map<Pair<Int, Currency>, List<CheckoutItem>> {
        // groupBy keeps keys in order of first appearance, so the caller's sort order carries
        // over.
        return items.groupBy { it.billingEntityId to it.currency }
    }

    private fun hintForGroup(group: Pair<Int, Currency>): String? {
        val billingEntityId = group.first
        val billingEntityCurrency = group.second.code
        // Only the first entry of BASE_CURRENCIES counts, and any other currency gets a
        // payment_in_ hint.
        val baseCurrencyFirst = BuildConfig.BASE_CURRENCIES.first()
        val needsHint = billingEntityCurrency != baseCurrencyFirst
        val paymentInHint = if (needsHint) {
            resources.getString(R.string.payment_in_, billingEntityCurrency)
        } else {
            null
        }

        // Example: entity 0 in the first base currency gives null, so no Hint row. Any other
        // entity in that currency gives just the separate_german_payments text, because trim drops
        // the trailing space.
        return when (billingEntityId) {
            CheckoutItemsGrouper.NON_DE_BILLING_ENTITY -> paymentInHint
            else -> "${resources.getString(R.string.separate_german_payments)} ${paymentInHint ?: ""}".trim()
        }
    }
}

/*
 * Row kinds of the checkout list: a section Header, a payment Hint, one Lot per checkout item, and
 * a Footer that carries a group's items, id and delivery country.
 */
package com.brideto.checkout

import com.brideto.checkout.model.CheckoutItem

interface CheckoutItemsAdapterItem {

    data class Header(
        val titleRes: Int,
        val numberOfItems: Int,
        val filters: Set<String>? = null
    ) : CheckoutItemsAdapterItem

    data class Hint(
        val hint: String
    ) : CheckoutItemsAdapterItem

    data class Lot(
        val item: CheckoutItem
    ) : CheckoutItemsAdapterItem

    data class Footer(
        val id: String,
        val items: List<CheckoutItem>,
        val country: String?
    ) : CheckoutItemsAdapterItem
}

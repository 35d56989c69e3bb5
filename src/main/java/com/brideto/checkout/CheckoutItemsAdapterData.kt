/*
 * Holds the checkout list rows together with the chosen and the supported delivery countries.
 */
package com.brideto.checkout

data class CheckoutItemsAdapterData(
    val items: List<CheckoutItemsAdapterItem>,
    val deliveryCountry: String?,
    val supportedCountries: Set<String>
) {
    companion object {
        val EMPTY = CheckoutItemsAdapterData(emptyList(), null, emptySet())
    }
}

/*
 * Postal address from the buyers service, with a derived multi-line text for display built from
 * its parts.
 */
package com.brideto.checkout.model

import java.util.Locale

data class Address(
    val companyName: String?,
    val firstName: String,
    val prefix: String?,
    val lastName: String,
    val addressLine1: String,
    val addressLine2: String?,
    val houseNumber: String,
    val houseNumberAddition: String?,
    val postCode: String,
    val city: String,
    val country: String,
) {
    // Multi-line postal address, skipping empty parts
    val formatted: String get() {
        // Country is used as a region code and shown by its display name in the default locale;
        // Java shows an unknown code as given.
        return listOf(
            companyName,
            fullName,
            "$addressLine1 $houseNumberCombined",
            addressLine2,
            "$postCode $city",
            Locale("", country).displayCountry
        )
            .filterNot { it.isNullOrEmpty() }
            .joinToString("\n")
    }

    private val fullName get() = listOf(firstName, prefix, lastName)
        .filterNot { it.isNullOrEmpty() }
        .joinToString(" ")

    /**
     * Number and addition join with no space, so 12 and A give 12A; a null addition leaves 12.
     */
    private val houseNumberCombined get() = listOfNotNull(houseNumber, houseNumberAddition).joinToString("")
}

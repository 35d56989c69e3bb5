/*
 * Holds a buyer's profile: personal data, newsletter setting, registration and extra addresses,
 * and an optional company. Its getters build display strings from the name parts and the
 * registration address each time they are read.
 */
package com.brideto.mydetails.model

import java.util.Locale

data class BuyerProfile(
    val buyer: Buyer,
    val settings: Settings,
    val addresses: Addresses,
    val company: Company?
) {
    /**
     * listOfNotNull drops a null prefix, so "Anna", null, "Berg" gives "Anna Berg" with single
     * spaces, and the prefix sits between first and last name.
     */
    val combinedName: String
        get() = listOfNotNull(buyer.firstName, buyer.prefix, buyer.lastName)
            .joinToString(" ")

    /**
     * A null addition is dropped, so no trailing space is left after the house number.
     */
    val fullAddress: String
        get() = listOfNotNull(
            addresses.registration.addressLine1,
            addresses.registration.houseNumber,
            addresses.registration.houseNumberAddition
        ).joinToString(" ")

    val fullArea: String
        get() = "${addresses.registration.postCode} ${addresses.registration.city}"

    /**
     * The language is empty and the country code comes from the registration address, so
     * displayCountry gives the country name in the default locale, e.g. "NL" shows "Netherlands"
     * in English.
     */
    val countryDisplay: String
        get() = Locale(
            "",
            addresses.registration.country
        ).displayCountry

    val countryCode: String
        get() = addresses.registration.country

    data class Buyer(
        val id: String,
        val buyerName: String,
        val firstName: String,
        val prefix: String?,
        val lastName: String,
        var email: String,
        val mobileNumber: String,
        val dateOfBirth: String?,
        val platform: String,
        val isBlocked: Boolean,
        var isCompany: Boolean,
        val version: Int,
        val externalBuyerId: Int,
        val vatNumber: String?,
        val vatValidity: String?,
        val vatValidatedAt: String?,
        val pecCode: String?
    )

    data class Settings(
        val subscribeOnNewsletter: Boolean
    )

    data class Addresses(
        val registration: Address,
        val additional: List<Address>
    )

    /**
     * country is mutable, so changing it changes countryDisplay and countryCode on their next
     * read.
     */
    data class Address(
        val id: String,
        val firstName: String,
        val addressLine1: String,
        val houseNumber: String,
        val houseNumberAddition: String?,
        val postCode: String,
        val city: String,
        var country: String,
        val isRegistrationAddress: Boolean,
        val isBilling: Boolean,
        val version: Int,
        val validity: String
    )
}

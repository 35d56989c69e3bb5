/*
 * Models an address built from auction, lot or search data and renders it as display text. Each
 * factory copies only the fields its source carries and leaves the rest null or empty.
 * formattedAddress joins the street, the postcode with city, and the country name in the app's
 * resource locale, dropping blank parts. getFormattedCityCountry returns a short city and country
 * line, or a home-delivery label when the address marks an online location.
 */
package com.brideto.auctions.model

import android.content.res.Resources
import com.brideto.R
import com.brideto.fragment.AuctionLocationFragment
import com.brideto.fragment.LotLocationFragment
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.search.model.SearchLot
import java.io.Serializable
import java.util.Locale

/**
 * An address.
 */
data class Location(
    val id: String = "",
    val name: String? = null,
    val city: String? = null,
    val address: String? = null,
    val countryId: String? = null,
    val houseNumber: String? = null,
    val houseNumberAddition: String? = null,
    val postalCode: String? = null,
    val latitude: String = "",
    val longitude: String = "",
) : Serializable {
    companion object {
        fun fromFragment(locationFragment: AuctionLocationFragment) = Location(
            id = locationFragment.id,
            name = locationFragment.name,
            city = locationFragment.city,
            address = locationFragment.address1,
            countryId = locationFragment.countryCode,
            postalCode = locationFragment.postalCode
        )

        /**
         * Lot fragments supply no id, so id stays empty.
         */
        fun fromFragment(locationFragment: LotLocationFragment) = Location(
            name = locationFragment.name,
            city = locationFragment.city,
            address = locationFragment.address1,
            countryId = locationFragment.countryCode,
            postalCode = locationFragment.postalCode
        )

        /**
         * Search results carry only city and country code.
         */
        fun fromSearchLocation(searchLocation: SearchLot.Location) = Location(
            city = searchLocation.city, countryId = searchLocation.countryCode
        )
    }

    /**
     * Get the full address of this location.
     */
    val formattedAddress: String
        get() = listOf(
            streetAddress, postCodeCity, localizedCountry
        ).filter { it.isNotBlank() }.joinToString()

    /**
     * Get the city/country information formatted for this location.
     */
    fun getFormattedCityCountry(resources: Resources, countryCodeOnly: Boolean = false): String {
        if (isOnline) {
            return resources.getString(R.string.home_delivery)
        }

        // A null countryId leaves country null, which listOfNotNull then drops: city "Utrecht"
        // with no country yields "Utrecht".
        val country = countryId?.let {
            if (countryCodeOnly) {
                it.uppercase()
            } else {
                localizedCountry
            }
        }

        return listOfNotNull(city, country).joinToString()
    }

    val isOnline: Boolean
        get() {
            if (address == null) {
                return false
            }

            // Matches "online" or "thuisbezorgd" anywhere in the address, ignoring case; a null
            // address counts as not online.
            return address.contains("online", ignoreCase = true) || address.contains(
                "thuisbezorgd", ignoreCase = true
            )
        }

    /**
     * Joins the non-null parts with spaces; if all are null the result is empty, and
     * formattedAddress filters it out.
     */
    private val streetAddress: String
        get() = listOfNotNull(
            this.address, houseNumber, houseNumberAddition
        ).joinToString(" ")

    private val postCodeCity: String
        get() = listOfNotNull(
            postalCode, city
        ).joinToString(" ")

    private val localizedCountry: String
        get() = countryId?.let {
            // Builds a region-only Locale from the code and names the country in the language of
            // the app's resources.
            Locale("", it).getDisplayCountry(LocaleProviderImpl.getResourcesLocale())
        } ?: ""
}

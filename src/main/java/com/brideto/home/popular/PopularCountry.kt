/*
 * Turns a country code into a list item titled by its flag emoji and its country name in the
 * default locale.
 */
package com.brideto.home.popular

import com.brideto.auctions.filter.getFlagEmoji
import java.util.Locale

data class PopularCountry(
    val countryCode: String
) : PopularBlockAdapter.Item {
    override val title: String
        get() = "${countryCode.getFlagEmoji()} ${Locale("", countryCode).displayCountry}"
}

/*
 * Turns a list of locations into one city-and-country label. An empty list gives an empty string,
 * and a single location uses its own formatter. Otherwise, online entries are dropped and repeated
 * country-city pairs are merged. If they share one country, the label shows the city or a
 * multiple-locations count, followed by that country. If they span several countries, only the
 * count is shown.
 */
package com.brideto.app

import android.content.res.Resources
import com.brideto.R
import com.brideto.auctions.model.Location
import com.brideto.helpers.LocaleProviderImpl
import java.util.Locale

fun List<Location>.getFormattedCityCountry(resources: Resources, countryCodeOnly: Boolean = false) =
    when {
        isEmpty() -> ""
        size == 1 -> first().getFormattedCityCountry(resources, countryCodeOnly)
        else -> {
            val builder = StringBuilder()
            // Offline locations, unique per country and city
            val filtered = filter { !it.isOnline }
                .distinctBy { it.countryId to it.city }
            val countries = filtered.distinctBy { it.countryId }

            // If every location is online, filtered is empty and countries.size is 0, so the else
            // branch shows a count of 0.
            if (countries.size == 1) {
                if (filtered.size == 1) {
                    filtered.first().city?.trim().orEmpty().let(builder::append)
                } else {
                    resources.getString(
                        R.string.auction_multiple_locations,
                        filtered.size
                    ).let(builder::append)
                }

                // The country is read from the first entry, which is valid because all entries
                // share one countryId; a null id leaves out both the comma and the country.
                filtered.first().countryId?.apply {
                    builder.append(", ")
                    if (countryCodeOnly) {
                        builder.append(toUpperCase(Locale.ROOT))
                    } else {
                        builder.append(
                            Locale("", this)
                                .getDisplayCountry(LocaleProviderImpl.getResourcesLocale())
                        )
                    }
                }
            } else {
                resources.getString(
                    R.string.auction_multiple_locations,
                    filtered.size
                ).let(builder::append)
            }

            builder.toString()
        }
    }

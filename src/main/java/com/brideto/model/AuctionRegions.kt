/*
 * Flattens all regions' countries into one list, in order, keeping duplicates.
 */
package com.brideto.model

data class AuctionRegions(val regions: List<Region>) {
    fun getAllCountries(): List<Country> = regions.fold(mutableListOf<Country>()) {
        acc, region -> acc.addAll(region.countries)
        acc
    }
}

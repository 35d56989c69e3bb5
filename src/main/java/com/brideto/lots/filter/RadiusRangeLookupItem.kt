/*
 * One lookup result pairing a city and country with coordinates.
 */
package com.brideto.lots.filter

data class RadiusRangeLookupItem(
    val countryCode: String,
    val countryName: String,
    val longitude: Double,
    val latitude: Double,
    val city: String,
)

/*
 * Carries one area name with its latitude, longitude and country code.
 */
package com.brideto.search.model

data class AreaCoordinatesResponse(
    val area: String,
    val latitude: Double,
    val longitude: Double,
    val countryCode: String
)

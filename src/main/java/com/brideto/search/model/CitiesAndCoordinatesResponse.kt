/*
 * Wraps a list of area coordinate entries under results.
 */
package com.brideto.search.model

data class CitiesAndCoordinatesResponse(
    val results: List<AreaCoordinatesResponse>
)

/*
 * Immutable value holding one country string, with data-class equality.
 */
package com.brideto.home.popular

data class CountryFilterEvent(
    val country: String
)

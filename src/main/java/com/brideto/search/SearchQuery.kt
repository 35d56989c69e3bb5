/*
 * Immutable search term wrapper with value-based equality from the data class.
 */
package com.brideto.search

data class SearchQuery(
    val term: String,
)

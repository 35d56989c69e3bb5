package com.brideto.search.model

/**
 * SearchTerm resolves from this same package, since it is not imported.
 */
data class SearchSuggestions(
    val terms: List<SearchTerm>
)

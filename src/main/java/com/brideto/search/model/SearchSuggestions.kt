package com.brideto.search.model

import com.brideto.model.SearchTerm

/**
 * SearchTerm is the shared model class from com.brideto.model.
 */
data class SearchSuggestions(
    val terms: List<SearchTerm>
)

/*
 * Wraps the search query whose term each search paging source sends.
 */
package com.brideto.search.pagingsource

import com.brideto.search.SearchQuery

data class SearchLotsPagingSourceConfig(
    val searchQuery: SearchQuery
)

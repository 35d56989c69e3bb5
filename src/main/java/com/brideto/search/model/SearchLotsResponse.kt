/*
 * Holds one page of search lots with paging counts and a hasNext flag.
 */
package com.brideto.search.model

data class SearchLotsResponse(
    val pageNumber: Int,
    val pageSize: Int,
    val totalSize: Int,
    val hasNext: Boolean,
    val results: List<SearchLot>
)

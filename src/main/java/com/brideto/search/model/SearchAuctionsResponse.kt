/*
 * Wraps a list of SearchAuction entries under auctions.
 */
package com.brideto.search.model

data class SearchAuctionsResponse(
    val auctions: List<SearchAuction>
)

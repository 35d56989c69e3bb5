/*
 * Suspending fetch of one page of highlighted lots across the given auctions.
 */
package com.brideto.home.api

import com.brideto.GetHighlightedLotsQuery

interface HighlightedLotsGraph {
    suspend fun getHighlightedLots(
        auctionDisplayIds: List<String>,
        pageNumber: Int,
        pageSize: Int
    ): GetHighlightedLotsQuery.PagedLots
}

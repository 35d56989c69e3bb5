/*
 * Declares per-query lookups of auctions and lots, with MAX_AUCTIONS and MAX_LOTS both set to 3.
 */
package com.brideto.search.repository

import com.brideto.search.model.SearchAuction
import com.brideto.search.model.SearchLot

/**
 * Fetches suggestions for a search query.
 */
interface SearchSuggestionsRepository {
    companion object {
        const val MAX_AUCTIONS = 3
        const val MAX_LOTS = 3
    }

    suspend fun getAuctions(query: String): List<SearchAuction>

    suspend fun getLots(query: String): List<SearchLot>
}

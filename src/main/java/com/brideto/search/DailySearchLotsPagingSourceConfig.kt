package com.brideto.search

import com.brideto.lots.pagingsource.AzurePagingSourceConfig

/**
 * Config that filters for ONLY DAILY_SPECIAL (Daily Deals) lots.
 * Inverse of SearchLotsPagingSourceConfig.
 */
class DailySearchLotsPagingSourceConfig(private val searchQuery: SearchQuery) : AzurePagingSourceConfig {

    override val search: String get() = searchQuery.term

    /**
     * Daily deals request no facets.
     */
    override val facets: List<String> get() {
        return emptyList()
    }

    /**
     * Exact inverse of the SearchLotsPagingSourceConfig filter, so the two never overlap.
     */
    override val filter: String get() {
        // Filter ONLY for DAILY_SPECIAL
        return "search.in(auctiontype, 'DAILY_SPECIAL', '|')"
    }
}

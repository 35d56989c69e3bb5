package com.brideto.search

import com.brideto.lots.pagingsource.AzurePagingSourceConfig

/**
 * Config that filters for ONLY DAILY_SPECIAL (Daily Deals) lots.
 * Inverse of SearchLotsPagingSourceConfig.
 */
class DailySearchLotsPagingSourceConfig(private val searchQuery: SearchQuery) : AzurePagingSourceConfig {

    override fun getSearch(): String? = searchQuery.term

    /**
     * Daily deals request no facets.
     */
    override fun getFacets(): List<String> {
        return emptyList()
    }

    /**
     * Exact inverse of the SearchLotsPagingSourceConfig filter, so the two never overlap.
     */
    override fun getFilter(): String? {
        // Filter ONLY for DAILY_SPECIAL
        return "search.in(auctiontype, 'DAILY_SPECIAL', '|')"
    }
}

/*
 * Configures the regular lot search by passing the query term through, asking for nine facets of
 * up to fifty values each, and excluding DAILY_SPECIAL lots.
 */
package com.brideto.search

import com.brideto.lots.pagingsource.AzurePagingSourceConfig

class SearchLotsPagingSourceConfig(private val searchQuery: SearchQuery): AzurePagingSourceConfig {
    override val search: String get() {
        return searchQuery.term
    }

    override val facets: List<String> get() {
        return listOf(
            "mainCategoryNL,count:50",
            "subCategoryNL,count:50",
            "lotConditionNL,count:50",
            "lotBrand,count:50",
            "isDelivered,count:50",
            "locationCity,count:50",
            "locationCountryNL,count:50",
            "saleTitleNL,count:50",
            "saleId,count:50"
        )
    }

    /**
     * This is the negation of the daily-deals filter, so the two searches never return the same
     * lot.
     */
    override val filter: String get() {
        return "not search.in(auctiontype, 'DAILY_SPECIAL', '|')"
    }
}

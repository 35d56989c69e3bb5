/*
 * Same query shape as CategoryLotsPagingSourceConfig, but keeps only daily-special auctions in the
 * group and requests no facets and no search term.
 */
package com.brideto.categories

import com.brideto.home.model.InterestGroup
import com.brideto.lots.pagingsource.AzurePagingSourceConfig

class DailyCategoryLotsPagingSourceConfig(private val category: InterestGroup) :
    AzurePagingSourceConfig {
    override val filter: String get() = "interestgroupsNL/any(s: s eq '${category.seoUrlTail}') and search.in(auctiontype, 'DAILY_SPECIAL', '|') and isClosed eq false and publicAuction eq true"
    override val facets: List<String> get() = emptyList()
    override val search: String
        get() = ""
}

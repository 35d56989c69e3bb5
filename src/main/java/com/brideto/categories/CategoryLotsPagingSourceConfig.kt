/*
 * Describes an Azure search query for open lots in one interest group: no free-text term, a filter
 * on the group's SEO tail and nine requested facets.
 */
package com.brideto.categories

import com.brideto.home.model.InterestGroup
import com.brideto.lots.pagingsource.AzurePagingSourceConfig

class CategoryLotsPagingSourceConfig(private val category: InterestGroup) :
    AzurePagingSourceConfig {
    /**
     * Keeps lots whose interestgroupsNL contains the tail, still open and public, and drops
     * daily-special auctions; '|' is the delimiter search.in splits its value list on.
     */
    override val filter: String get() = "interestgroupsNL/any(s: s eq '${category.seoUrlTail}') and isClosed eq false and publicAuction eq true and not search.in(auctiontype, 'DAILY_SPECIAL', '|')"
    /**
     * count:50 asks for up to 50 values per facet field.
     */
    override val facets: List<String>
        get() = listOf(
            "mainCategoryNL,count:50",
            "subCategoryNL,count:50",
            "lotConditionNL,count:50",
            "lotBrand,count:50",
            "isDelivered,count:50",
            "locationCity,count:50",
            "locationCountryNL,count:50",
            "saleTitleNL,count:50",
            "saleId,count:50",
        )
    override val search: String
        get() = ""
}

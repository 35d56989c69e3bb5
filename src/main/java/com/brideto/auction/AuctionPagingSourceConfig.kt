/*
 * Shared search settings for auction lot lists: empty search text and four facets, each capped at
 * 50 values.
 */
package com.brideto.auction

import com.brideto.lots.pagingsource.AzurePagingSourceConfig

internal abstract class AuctionPagingSourceConfig : AzurePagingSourceConfig {
    override val search: String get() = ""
    override val facets: List<String> get() = listOf(
        "mainCategoryNL,count:50",
        "subCategoryNL,count:50",
        "lotConditionNL,count:50",
        "lotBrand,count:50",
    )
}

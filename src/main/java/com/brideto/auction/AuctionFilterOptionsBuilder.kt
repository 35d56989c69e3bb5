/*
 * Maps search facets to the two filter sections for auction lots, brand and condition, and pairs
 * each with a string-resource header.
 */
package com.brideto.auction

import com.brideto.R
import com.brideto.lots.filter.FilterOptionsBuilder
import com.brideto.lots.model.AzureFilterOptions
import com.brideto.lots.model.Facets
import com.brideto.ui.Text

object AuctionFilterOptionsBuilder : FilterOptionsBuilder {
    override fun buildOptions(facets: Facets): List<AzureFilterOptions> = listOf(
        AzureFilterOptions(Text.Resource(R.string.search_filters_header_extractBrand), facets.lotBrand),
        AzureFilterOptions(Text.Resource(R.string.search_filters_header_extractStatus), facets.lotConditionNL)
    )
}

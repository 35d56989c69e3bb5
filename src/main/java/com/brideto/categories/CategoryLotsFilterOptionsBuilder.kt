package com.brideto.categories

import com.brideto.R
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.filter.FilterOptionsBuilder
import com.brideto.lots.model.AzureFilterOptions
import com.brideto.lots.model.Facets
import com.brideto.ui.Text

/**
 * List order sets the order of the filter sections. City, country and auction facets may be null
 * and show as empty sections. These facet names must match those requested by
 * CategoryLotsPagingSourceConfig.
 */
object CategoryLotsFilterOptionsBuilder : FilterOptionsBuilder {
    override fun buildOptions(facets: Facets): List<FilterOptions> =
        listOf(
            AzureFilterOptions(
                name = Text.Resource(R.string.search_filters_header_extractBrand),
                items = facets.lotBrand,
            ),
            AzureFilterOptions(
                name = Text.Resource(R.string.search_filters_header_extractStatus),
                items = facets.lotConditionNL,
            ),
            AzureFilterOptions(
                name = Text.Resource(R.string.search_filters_header_extractCity),
                items = facets.locationCity.orEmpty(),
            ),
            AzureFilterOptions(
                name = Text.Resource(R.string.search_filters_header_extractCountry),
                items = facets.locationCountryNL.orEmpty(),
            ),
            AzureFilterOptions(
                name = Text.Resource(R.string.search_filters_header_auction),
                items = facets.saleTitleNL.orEmpty(),
            ),
        )
}

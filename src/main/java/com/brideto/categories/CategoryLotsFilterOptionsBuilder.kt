/*
 * Turns search facets into five filter sections, in the order brand, condition, city, country and
 * auction title, each headed by a string resource. Brand and condition facets are passed on as
 * they are, while the last three go through orEmpty, so a missing city, country or sale-title
 * facet yields a section with no options instead of a null.
 */
package com.brideto.categories

import com.brideto.R
import com.brideto.lots.filter.FilterOptionsBuilder
import com.brideto.lots.model.AzureFilterOptions
import com.brideto.lots.model.Facets
import com.brideto.ui.Text

object CategoryLotsFilterOptionsBuilder : FilterOptionsBuilder {
    override fun buildOptions(facets: Facets): List<AzureFilterOptions> =
        listOf(
            AzureFilterOptions(
                title = Text.Resource(R.string.search_filters_header_extractBrand),
                options = facets.lotBrand,
            ),
            AzureFilterOptions(
                title = Text.Resource(R.string.search_filters_header_extractStatus),
                options = facets.lotConditionNL,
            ),
            AzureFilterOptions(
                title = Text.Resource(R.string.search_filters_header_extractCity),
                options = facets.locationCity.orEmpty(),
            ),
            AzureFilterOptions(
                title = Text.Resource(R.string.search_filters_header_extractCountry),
                options = facets.locationCountryNL.orEmpty(),
            ),
            AzureFilterOptions(
                title = Text.Resource(R.string.search_filters_header_auction),
                options = facets.saleTitleNL.orEmpty(),
            ),
        )
}

/*
 * Supplies lots for the highlighted-lots list by building a HighlightedLotsPagingSource, and hands
 * a LotNumber sort option to the base repository. Filtering isn't supported, so asking for facets
 * throws.
 */
package com.brideto.home.repository

import com.brideto.fragment.Facets
import com.brideto.home.api.HighlightedLotsGraph
import com.brideto.home.pagingsource.HighlightedLotsPagingSource
import com.brideto.home.pagingsource.HighlightedLotsPagingSourceConfig
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.repository.ApolloLotsRepository
import com.brideto.lots.sort.LotSortOption
import com.brideto.paging.ApiConfig
import com.brideto.paging.RetrofitPagingSource

class HighlightedLotsRepository(
    private val highlightedLotsGraph: HighlightedLotsGraph,
    private val apiConfig: ApiConfig,
    private val pagingConfigFactory: () -> HighlightedLotsPagingSourceConfig
) : ApolloLotsRepository(LotSortOption.LotNumber(true), apiConfig) {

    override fun createPagingSource(): RetrofitPagingSource<Lot> {
        // A fresh config is taken from the factory for every paging source, so each new source
        // uses the config as it is at that moment.
        val pagingConfig = pagingConfigFactory()
        return HighlightedLotsPagingSource(apiConfig, highlightedLotsGraph, pagingConfig)
    }

    /**
     * error() throws IllegalStateException, so any call here fails instead of returning facets.
     */
    override suspend fun getFacets(
        currentConfig: List<FilterOptions>,
        modified: FilterOptions?
    ): Facets = error("HighlightedLotsRepository does not support filtering")
}

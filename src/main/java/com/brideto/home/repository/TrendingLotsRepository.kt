/*
 * Trending lots repository built on ApolloLotsRepository with a fixed LotNumber sort. It replaces
 * the paging source with one backed by the trending lots graph and rejects facet requests, so it
 * serves paged lots without filters.
 */
package com.brideto.home.repository

import com.brideto.fragment.Facets
import com.brideto.home.api.TrendingLotsGraph
import com.brideto.home.api.TrendingLotsGraphImpl
import com.brideto.home.pagingsource.TrendingLotsPagingSource
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.repository.ApolloLotsRepository
import com.brideto.lots.sort.LotSortOption
import com.brideto.paging.ApiConfig
import com.brideto.paging.RetrofitPagingSource

class TrendingLotsRepository(
    private val trendingLotsGraph: TrendingLotsGraph = TrendingLotsGraphImpl(),
    private val apiConfig: ApiConfig,
) : ApolloLotsRepository(
    sort = LotSortOption.LotNumber(true),
    apiConfig = apiConfig
) {
    /**
     * Each call creates a new paging source that shares this repository's config and graph.
     */
    override fun createPagingSource(): RetrofitPagingSource<Lot> {
        return TrendingLotsPagingSource(apiConfig, trendingLotsGraph)
    }

    override suspend fun getFacets(
        currentConfig: List<FilterOptions>,
        modified: FilterOptions?
    ): Facets {
        // error throws IllegalStateException, so any facet request fails instead of returning
        // empty facets.
        error("TrendingLotsRepository does not support filtering")
    }
}

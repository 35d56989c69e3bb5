/*
 * Serves search results and filter facets for a lot list. getLots builds a Pager whose factory
 * creates a new paging source on each request, reading the current query, sort, buffered facets
 * and buffered radius at that moment. The apply methods only store values, so they take effect
 * once invalidateLots invalidates the latest source and the Pager builds a replacement. getFilters
 * makes a separate facets request for the same query and compiles the response against the current
 * filter config.
 */
package com.brideto.search.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.LotsRepository
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.filter.RadiusRangeFilterConfig
import com.brideto.lots.filter.queryString
import com.brideto.lots.model.toRequestedRangeFacetInputs
import com.brideto.lots.model.toRequestedValueFacetInputs
import com.brideto.lots.sort.LotSortOption
import com.brideto.managers.RemoteConfigManager
import com.brideto.paging.ApiConfig
import com.brideto.paging.AzureApiConfig
import com.brideto.paging.RetrofitPagingSource
import com.brideto.search.api.SearchApi
import com.brideto.search.model.SearchFacetsResponse
import com.brideto.search.model.toSearchFacetsInput
import com.brideto.search.pagingsource.SearchLotsPagingSourceConfig
import com.brideto.search.pagingsource.SearchLotsPagingSourceV2
import kotlinx.coroutines.flow.Flow

class SearchLotsRepositoryV2(
    private val api: SearchApi,
    private val apiConfig: ApiConfig,
    private val pagingConfigFactory: () -> SearchLotsPagingSourceConfig,
    private val remoteConfigManager: RemoteConfigManager
) : LotsRepository {
    /**
     * Holds the most recent paging source. postValue lands later on
     * the main thread, so until then the previous source is seen.
     */
    private val source = MutableLiveData<RetrofitPagingSource<Lot>>()
    /**
     * The Pager may create sources on another thread, and invalidateLots reads this field;
     * Volatile makes the newest source visible to it. While the field is null, invalidation does
     * nothing.
     */
    @Volatile
    private var latestSource: RetrofitPagingSource<Lot>? = null
    /**
     * Calls the factory on every access, so each request uses the factory's current term.
     */
    private val query get() = pagingConfigFactory().searchQuery.term
    override var sort: LotSortOption = LotSortOption.Relevance(ascending = true)
    /**
     * Read from remote config on every access rather than cached.
     */
    override val supportsFiltering get() = remoteConfigManager.getBoolean("ff_filters_search")
    override var bufferedRadiusFilter: RadiusRangeFilterConfig? = null
    private var bufferedFacets: List<FilterOptions>? = null

    /**
     * Paging starts at apiConfig.firstKey with the injected paging config, while each source
     * itself is built with AzureApiConfig.
     */
    override fun getLots(): Flow<PagingData<Lot>> =
        Pager(
            config = apiConfig.pagingConfig,
            initialKey = apiConfig.firstKey,
            pagingSourceFactory = { createPagingSource() }
        )
            .flow

    override suspend fun getFilters(
        currentConfig: List<FilterOptions>,
        modified: FilterOptions?,
        radius: RadiusRangeFilterConfig?
    ): List<FilterOptions> {
        preflight(currentConfig, modified)
        val httpRequestInputList = currentConfig.toRequestedValueFacetInputs(modified, false) { it }
            .plus(currentConfig.toRequestedRangeFacetInputs { it })

        // The currently selected filters travel separately as the query map.
        val searchFilters = currentConfig.toSearchFacetsInput()
        val resourcesLanguage = LocaleProviderImpl.getResourcesLanguage()
        val facets: String = httpRequestInputList.joinToString(",")
        val radiusFacets: String? = radius?.queryString()

        val result: SearchFacetsResponse =
            api.getFacetsV2(
                query,
                "TWK",
                queryMap = searchFilters,
                maxFilterCount = -1,
                facetsToReturn = facets,
                radiusQuery = radiusFacets,
                locale = resourcesLanguage
            )

        return compileFilterConfig(currentConfig, result)
    }

    /**
     * A null sort leaves the current sort unchanged.
     */
    override fun applySort(sort: LotSortOption?) {
        sort?.let { this.sort = it }
    }

    /**
     * Only buffered here; results change after the next invalidation creates a new source.
     */
    override fun applyFilters(filters: List<FilterOptions>?) {
        bufferedFacets = filters
    }

    override fun applyRadiusFilter(radiusConfig: RadiusRangeFilterConfig?) {
        bufferedRadiusFilter = radiusConfig
    }

    override fun invalidateLots() {
        latestSource?.invalidate()
    }

    /**
     * Clears the buffered facets and radius but keeps the sort. It then invalidates, so the next
     * source is built without them.
     */
    override fun reset() {
        bufferedFacets = null
        bufferedRadiusFilter = null
        invalidateLots()
    }

    private fun createPagingSource(): RetrofitPagingSource<Lot> {
        return SearchLotsPagingSourceV2(
            apiConfig = AzureApiConfig,
            api = api,
            config = pagingConfigFactory(),
            sortOption = sort,
            filterOptions = bufferedFacets,
            radiusRangeOption = bufferedRadiusFilter
        ).also {
            // Recording the source before returning lets invalidateLots reach the one the Pager is
            // currently using.
            latestSource = it
            source.postValue(it)
        }
    }
}

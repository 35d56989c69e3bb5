package com.brideto.lots.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData

import com.brideto.fragment.Facets
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.LotsRepository
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.filter.RadiusRangeFilterConfig
import com.brideto.lots.model.toSearchFacets
import com.brideto.lots.sort.LotSortOption
import com.brideto.paging.ApiConfig
import com.brideto.paging.ApolloApiConfig
import com.brideto.paging.RetrofitPagingSource
import com.brideto.type.LotRangeFacetInput
import com.brideto.type.LotRangeFacetName
import com.brideto.type.LotValueFacetInput
import com.brideto.type.LotValueFacetName

import kotlinx.coroutines.flow.Flow

/**
 * Base class for [LotsRepository] that uses Apollo Client. Child classes provide the paging source for [lots] and
 * produce a new [Facets] instance after having made a new request.
 * This class implements the [applyFilters] API by buffering the given instance so that it can be used within [getFacets]
 * in the implementing child.
 *
 * @param sort The initial sorting option to use for requests.
 * @param apiConfig Determines some details about how the paging request should be made.
 * @param initialFilters A buffered set of filters to use initially, when a new request is made.
 */
abstract class ApolloLotsRepository(
    sort: LotSortOption,
    private val apiConfig: ApiConfig = ApolloApiConfig,
    initialFilters: List<FilterOptions>? = null
) : LotsRepository {
    /**
     * VALUE_TRANSFORMER and RANGE_TRANSFORMER call valueOf, so an id that is not the exact name of
     * a facet-name constant throws IllegalArgumentException.
     */
    companion object {
        const val VALUE_REQUEST_SIZE = 9

        val VALUE_TRANSFORMER: (String, List<String>) -> LotValueFacetInput = { id, filters ->
            LotValueFacetInput(filters, LotValueFacetName.valueOf(id))
        }

        /** The two bounds are handed to [LotRangeFacetInput] in reverse order. */
        val RANGE_TRANSFORMER: (String, Long, Long) -> LotRangeFacetInput = { id, first, second ->
            LotRangeFacetInput(LotRangeFacetName.valueOf(id), second, first)
        }
    }
    // region initialisation
    override var sort: LotSortOption = sort

    /**
     * The buffered radius and facet values are only stored here. Child classes read them when they
     * build the next request, and reset clears both.
     */
    override var bufferedRadiusFilter: RadiusRangeFilterConfig? = null
    protected var bufferedFacets: List<FilterOptions>? = initialFilters

    /**
     * Holds the most recent paging source so that invalidateLots can reach it.
     */
    private val source: MutableLiveData<RetrofitPagingSource<Lot>> = MutableLiveData()
    //endregion

    //region paged data

    /**
     * Creates a new paging source for [Lot]s, used with the api config given at instantiation of the implementing child.
     */
    abstract fun createPagingSource(): RetrofitPagingSource<Lot>

    /**
     * Requests [Facets] from API using 'currentConfig' configuration for 'modified' filter.
     */
    abstract suspend fun getFacets(currentConfig: List<FilterOptions>, modified: FilterOptions?): Facets

    override fun getLots(): Flow<PagingData<Lot>> =
        Pager(
            config = apiConfig.pagingConfig,
            initialKey = apiConfig.firstKey
        ) {
            // Pager calls this factory again for every new generation after an invalidation, so
            // the newest source is always the one held. It is set at once (the view models collect
            // on the main thread), so an invalidateLots right after reaches it.
            createPagingSource().also { source.value = it }
        }.flow
    //endregion

    //region filters

    override val supportsFiltering: Boolean
        get() = true

    /**
     * Preflight runs before the facets request. A null result from getFacets is still passed on to
     * toSearchFacets.
     */
    override suspend fun getFilters(currentConfig: List<FilterOptions>, modified: FilterOptions?, radius: RadiusRangeFilterConfig?): List<FilterOptions> {
        preflight(currentConfig, modified)
        val facets = getFacets(currentConfig, modified)
        return compileFilterConfig(currentConfig, facets.toSearchFacets())
    }

    /**
     * Applies the given [LotSortOption]; a null option keeps the current one.
     */
    override fun applySort(sort: LotSortOption?) {
        if (sort != null) {
            this.sort = sort
        }
    }

    /**
     * This only buffers the filters. Lots reload only after invalidateLots.
     */
    override fun applyFilters(filters: List<FilterOptions>?) {
        this.bufferedFacets = filters
    }

    override fun applyRadiusFilter(radiusConfig: RadiusRangeFilterConfig?) {
        bufferedRadiusFilter = radiusConfig
    }

    /**
     * This does nothing until lots has been collected and a source created.
     */
    override fun invalidateLots() {
        source.value?.invalidate()
    }

    /**
     * The buffers are cleared before invalidating, so the next source is built without filters or
     * radius.
     */
    override fun reset() {
        bufferedFacets = null
        bufferedRadiusFilter = null
        invalidateLots()
    }
    //endregion
}

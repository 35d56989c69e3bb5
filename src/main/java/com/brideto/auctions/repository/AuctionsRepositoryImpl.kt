/*
 * Serves paged auctions and their facet filters from the graph services, keeping the selected
 * filters in bufferedFacets. Each time the Pager needs a source, createPagingSource builds one
 * from the current buffer and posts it to source. The facets LiveData switches on source, so every
 * new source triggers a facet reload. That reload writes the result back to the buffer. The usual
 * order is applyFilters or reset first, then invalidateAuctions, so the next source and facet set
 * pick up the change.
 */
package com.brideto.auctions.repository

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.paging.Pager
import androidx.paging.PagingData
import com.brideto.GetGroupFacetsQuery
import com.brideto.auctions.api.AuctionsGraph
import com.brideto.auctions.api.FacetsGraph
import com.brideto.auctions.model.Auction
import com.brideto.auctions.pagingsource.AuctionsPagingSource
import com.brideto.auctions.pagingsource.AuctionsPagingSourceConfig
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.model.applyRangeState
import com.brideto.lots.model.applyValueState
import com.brideto.lots.model.toGroupFacetsInput
import com.brideto.lots.model.toRangeFacetInputs
import com.brideto.lots.model.toValueFacetInputs
import com.brideto.managers.RemoteConfigManager
import com.brideto.paging.ApiConfig
import com.brideto.paging.RetrofitPagingSource
import com.brideto.search.model.AppliedRangeFacet
import com.brideto.search.model.AppliedValueFacet
import com.brideto.type.AllGroupsFacet
import com.brideto.type.AllGroupsFacetName
import com.brideto.type.GroupRangeFacetInput
import com.brideto.type.GroupRangeFacetName
import kotlinx.coroutines.flow.Flow

class AuctionsRepositoryImpl(
    private val apiConfig: ApiConfig,
    private val auctionsGraph: AuctionsGraph,
    private val facetsGraph: FacetsGraph? = null,
    private val remoteConfigManager: RemoteConfigManager? = null,
    private val pagingConfigFactory: () -> AuctionsPagingSourceConfig,
) : AuctionsRepository {
    /**
     * Holds the newest paging source, so it is both the invalidation target and the trigger for
     * reloading facets.
     */
    private val source = MutableLiveData<RetrofitPagingSource<Auction>>()

    /**
     * Holds the filter selection that the next paging source and facet request are built from;
     * null means no selection.
     */
    @VisibleForTesting
    internal var bufferedFacets: List<FilterOptions>? = null

    // Facets are only available when the remote feature flag is on; otherwise null.
    override val facets: LiveData<List<FilterOptions>>? by lazy {
        // A missing remoteConfigManager gives null here, which the check below treats the same as
        // a disabled flag.
        val filtersEnabled = remoteConfigManager?.getBoolean("ff_filters_auctions")
        if (filtersEnabled == true) {
            // Nothing is emitted until createPagingSource has posted a first source.
            source.switchMap {
                liveData {
                    try {
                        // The buffered selection, or an empty list, is shown at once while the
                        // server request runs.
                        emit(bufferedFacets ?: emptyList())
                        val compiledFacets = getFilters(bufferedFacets)
                        // The compiled facets replace the buffer, so the next paging source
                        // filters by the server's view of the selection.
                        bufferedFacets = compiledFacets
                        emit(compiledFacets)
                    } catch (t: Throwable) {
                        // Any failure, including the one thrown by getFilters, shows no facets
                        // instead of the earlier buffered list.
                        emit(emptyList())
                    }
                }
            }
        } else null
    }

    /**
     * Each invalidation makes the Pager call this factory again, so a new source reads
     * bufferedFacets as it is at that moment.
     */
    override fun getAuctions() = Pager(apiConfig.pagingConfig, apiConfig.firstKey) {
        createPagingSource()
    }.flow

    /**
     * Only stores the selection; the list changes after the next invalidateAuctions.
     */
    override fun applyFilters(filters: List<FilterOptions>) {
        bufferedFacets = filters
    }

    override suspend fun getFilters(currentConfig: List<FilterOptions>?): List<FilterOptions> {
        return if (facetsGraph != null) {
            // The bidding status comes from a fresh config each call, so the facet counts match
            // the kind of auction list this repository serves.
            val facetsQuery = currentConfig.toGroupFacetsInput(
                pagingConfigFactory().biddingStatus,
                LocaleProviderImpl.getResourcesLanguage(),
            )
            compileFilterConfig(facetsGraph.getGroupFacets(facetsQuery))
        } else {
            emptyList()
        }
    }

    /**
     * Does nothing before the first paging source has been posted.
     */
    override fun invalidateAuctions() = source.value?.invalidate() ?: Unit

    override fun reset() {
        bufferedFacets = null
        // The buffer is cleared before invalidation so that the new source is built without
        // filters.
        invalidateAuctions()
    }

    /**
     * The valueOf calls throw IllegalArgumentException for any identifier that has no enum
     * constant of that name.
     */
    private fun createPagingSource() = AuctionsPagingSource(
        apiConfig,
        bufferedFacets.toValueFacetInputs { identifier, filters ->
            AllGroupsFacet(AllGroupsFacetName.valueOf(identifier), filters)
        },
        bufferedFacets.toRangeFacetInputs { identifier, min, max ->
            GroupRangeFacetInput(GroupRangeFacetName.valueOf(identifier), max, min)
        },
        auctionsGraph,
        pagingConfigFactory(),
    ).also { source.postValue(it) }

    /**
     * Turns the server facet response into FilterOptions and passes in the server's applied
     * selections through applyValueState and applyRangeState. Value facets come first in the
     * returned list and range facets follow.
     */
    private fun compileFilterConfig(response: GetGroupFacetsQuery.Facets): List<FilterOptions> {
        val valueFacetOptions = response.valueFacets.map { facet ->
            val identifier = facet.identifier.rawValue
            val filters = facet.filters.map { option ->
                FilterOptions.ValueFacet.Filter(option.name, option.value, option.count.toInt())
            }
            FilterOptions.ValueFacet(identifier, filters = filters)
        }
        valueFacetOptions.applyValueState(response.appliedValueFacets.map { value ->
            AppliedValueFacet(value.identifier.rawValue, value.filters)
        })

        val rangeFacetOptions = response.rangeFacets.map { facet ->
            val identifier = facet.identifier.rawValue
            val max = facet.max
            val min = facet.min
            FilterOptions.RangeFacet(identifier, min, max)
        }

        rangeFacetOptions.applyRangeState(response.appliedRangeFacets.map { range ->
            AppliedRangeFacet(range.identifier.rawValue, range.min, range.max)
        })
        return valueFacetOptions + rangeFacetOptions
    }
}

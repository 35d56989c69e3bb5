/*
 * Declares what lot lists need from their data source: a paged Lot flow plus sort, filter and
 * radius state that implementations keep and apply. The default compileFilterConfig turns a facets
 * response into one flat filter list, sorted by sortOrder.
 */
package com.brideto.lots

import androidx.paging.PagingData
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.filter.RadiusRangeFilterConfig
import com.brideto.lots.model.applyRangeState
import com.brideto.lots.model.applyValueState
import com.brideto.lots.sort.LotSortOption
import com.brideto.search.model.SearchFacetsResponse
import kotlinx.coroutines.flow.Flow

/**
 * The interface for fetching data that is shown in [LotsBaseFragment] lot lists.
 */
interface LotsRepository {

    fun invalidateLots()
    fun getLots(): Flow<PagingData<Lot>>
    val sort: LotSortOption?
    fun applySort(sort: LotSortOption?)
    suspend fun getFilters(currentConfig: List<FilterOptions>, modified: FilterOptions?, radius: RadiusRangeFilterConfig?): List<FilterOptions>
    val supportsFiltering: Boolean
    fun applyFilters(filters: List<FilterOptions>?)
    fun applyRadiusFilter(radiusConfig: RadiusRangeFilterConfig?)
    val bufferedRadiusFilter: RadiusRangeFilterConfig?

    fun preflight(currentConfig: List<FilterOptions>, modified: FilterOptions?) {
    }

    fun reset()

    /**
     * Copies the applied state onto the value and range facets, nests each child value facet under
     * its parent, then merges with the range facets. Example: value facets A(childId=B) and B,
     * plus range facet R, give A (holding B) and R, sorted by sortOrder.
     */
    fun compileFilterConfig(
        currentConfig: List<FilterOptions>,
        facets: SearchFacetsResponse
    ): List<FilterOptions> {

        facets.valueFacets.applyValueState(
            appliedValueFacets = facets.appliedValueFacets
        )

        facets.rangeFacets.applyRangeState(
            appliedRangeFacets = facets.appliedRangeFacets
        )

        val valueFacets = facets.valueFacets.toMutableList()

        // Attach each child facet to its parent and drop it from the top-level list
        facets.valueFacets.filter { it.childId != null }.forEach { parent ->
            facets.valueFacets.find { it.id == parent.childId }.also {
                // first() throws if the parent has no filters; when no facet matches childId,
                // nestedOptions becomes null and nothing is removed.
                parent.filters.first().nestedOptions = it
                it?.parentFacet = parent
            }?.let { valueFacets.remove(it) }
        }

        // sortedBy is stable, so facets with equal sortOrder keep value facets ahead of range
        // facets.
        return (valueFacets + facets.rangeFacets).sortedBy { it.sortOrder }
    }

    companion object {
        const val OPTIMISED = false
    }

    object AlreadyUpToDateException : Throwable()
}

/*
 * Supplies a paged stream of recommended lots through the LotsRepository contract, with filtering
 * and sorting switched off. The Pager from getLots calls createPagingSource whenever it needs a
 * new source; each new source is recorded in source, so invalidateLots and reset can invalidate
 * the current one, which makes the Pager request a replacement.
 */
package com.brideto.lotdetail.recommended

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.LotsRepository
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.filter.RadiusRangeFilterConfig
import com.brideto.lots.sort.LotSortOption
import com.brideto.paging.ApiConfig
import com.brideto.paging.RetrofitPagingSource
import com.brideto.search.model.SearchFacetsResponse
import kotlinx.coroutines.flow.Flow

internal class RecommendedLotsRepository(
    private val apiConfig: ApiConfig,
    private val pagingSourceFactory: () -> RetrofitPagingSource<Lot>,
) : LotsRepository {

    /**
     * Holds the most recently created paging source; it is written with postValue, so the value
     * lands on the main thread later, and an invalidate before then reaches the previous source
     * or, before the first load, nothing.
     */
    private val source: MutableLiveData<RetrofitPagingSource<Lot>> = MutableLiveData()

    override val supportsFiltering: Boolean
        get() = false

    /**
     * Stays null, as nothing in this class assigns it; the same holds for sort.
     */
    override var bufferedRadiusFilter: RadiusRangeFilterConfig? = null
        private set

    override var sort: LotSortOption? = null
        private set

    override fun getLots(): Flow<PagingData<Lot>> {
        return Pager(
            config = apiConfig.pagingConfig,
            initialKey = apiConfig.firstKey,
            pagingSourceFactory = ::createPagingSource,
        ).flow
    }

    override fun invalidateLots() {
        source.value?.invalidate()
    }

    override suspend fun getFilters(
        currentConfig: List<FilterOptions>,
        modified: FilterOptions?,
        radius: RadiusRangeFilterConfig?,
    ): List<FilterOptions> = error("getFilters not implemented yet on RecommendedLotsRepository.")

    override fun applyFilters(filters: List<FilterOptions>?) {}

    override fun applyRadiusFilter(radiusConfig: RadiusRangeFilterConfig?) {}

    override fun applySort(sort: LotSortOption?) {}

    override fun reset() {
        source.value?.invalidate()
    }

    private fun createPagingSource(): RetrofitPagingSource<Lot> {
        return pagingSourceFactory().also { source.postValue(it) }
    }
}

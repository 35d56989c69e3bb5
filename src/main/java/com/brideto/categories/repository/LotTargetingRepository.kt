package com.brideto.categories.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import com.brideto.categories.api.LotTargetingApi
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.LotsRepository
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.filter.RadiusRangeFilterConfig
import com.brideto.lots.pagingsource.BvaStaticLotsPagingSource
import com.brideto.lots.sort.LotSortOption
import com.brideto.paging.BvaApiConfig
import kotlinx.coroutines.flow.Flow

class LotTargetingRepository(
  private val api: LotTargetingApi
) : LotsRepository {

  /**
   * No sorting or filtering in this context.
   */
  override val sort: LotSortOption? = null
  override val supportsFiltering: Boolean
    get() = false
  override val bufferedRadiusFilter: RadiusRangeFilterConfig? = null

  /**
   * Holds the latest paging source.
   */
  private val source = MutableLiveData<BvaStaticLotsPagingSource>()

  /**
   * Set as soon as a paging source is created, so invalidateLots always reaches the current one.
   */
  @Volatile
  private var currentSource: BvaStaticLotsPagingSource? = null

  /**
   * Each call builds a new Pager, so every returned flow loads its own pages starting at
   * firstKey.
   */
  override fun getLots(): Flow<PagingData<Lot>> {
    return Pager(
        config = BvaApiConfig.pagingConfig,
        initialKey = BvaApiConfig.firstKey,
        pagingSourceFactory = { createPagingSource() }
    ).flow
  }

  /**
   * The Pager calls this on every refresh, because an invalidated PagingSource cannot be reused.
   */
  private fun createPagingSource(): BvaStaticLotsPagingSource =
      BvaStaticLotsPagingSource(BvaApiConfig, api).also {
        currentSource = it
        source.postValue(it)
      }

  override fun invalidateLots() {
    currentSource?.invalidate()
  }

  override suspend fun getFilters(
    currentConfig: List<FilterOptions>,
    modified: FilterOptions?,
    radius: RadiusRangeFilterConfig?
  ): List<FilterOptions> = error("No filtering in this context.")

  override fun applySort(sort: LotSortOption?) {
    //nop
  }

  override fun applyFilters(filters: List<FilterOptions>?) {
    //nop
  }

  override fun applyRadiusFilter(radiusConfig: RadiusRangeFilterConfig?) {
    //nop
  }

  override fun reset() {
    invalidateLots()
  }
}

package com.brideto.categories.repository

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.liveData

import com.brideto.categories.api.LotTargetingApi
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.LotsRepository
import com.brideto.lots.filter.FilterOption
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.pagingsource.BvaStaticLotsPagingSource
import com.brideto.lots.sort.LotSortOption
import com.brideto.paging.BvaApiConfig

class LotTargetingRepository(
  private val api: LotTargetingApi
) : LotsRepository<Lot> {

  /**
   * Reading sort always throws IllegalStateException, so callers must not query it for this
   * repository.
   */
  override val sort: LotSortOption
    get() = throw IllegalStateException("No sorting in this context.")
  override val facets: LiveData<List<FilterOptions>>? = null

  /**
   * Each call builds a new Pager, so every returned LiveData loads its own pages starting at
   * firstKey.
   */
  override fun getLots(): LiveData<PagingData<Lot>> {
    return Pager(
        config = BvaApiConfig.pagingConfig,
        initialKey = BvaApiConfig.firstKey,
        pagingSourceFactory = { createPagingSource() }
    ).liveData
  }

  /**
   * The Pager calls this on every refresh, because an invalidated PagingSource cannot be reused.
   */
  private fun createPagingSource(): BvaStaticLotsPagingSource =
      BvaStaticLotsPagingSource(BvaApiConfig, api)

  override fun apply(filters: Set<FilterOption>, sort: LotSortOption) {
    //nop
  }

}

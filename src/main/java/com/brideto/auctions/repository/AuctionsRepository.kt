/*
 * Contract for a paged auction list whose facet filters are buffered with applyFilters, fetched
 * with getFilters, watched through facets, and applied when the list is invalidated.
 */
package com.brideto.auctions.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.brideto.auctions.model.Auction
import com.brideto.lots.filter.FilterOptions
import kotlinx.coroutines.flow.Flow

interface AuctionsRepository {
    val facets: LiveData<List<FilterOptions>>?
    fun getAuctions(): Flow<PagingData<Auction>>
    fun applyFilters(filters: List<FilterOptions>)
    suspend fun getFilters(currentConfig: List<FilterOptions>?): List<FilterOptions>
    fun invalidateAuctions()
    fun reset()
}

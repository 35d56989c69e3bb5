/*
 * Supplies paged now-open auctions through a Pager. The Pager's factory builds a fresh
 * NowOpenAuctionsPagingSource each time, with a new config from pagingConfigFactory. The most
 * recent source is kept in a LiveData so that invalidateAuctions and reset can invalidate it,
 * which makes the Pager ask for a new one. Filtering is not supported, and its methods throw.
 */
package com.brideto.home.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData

import com.brideto.auctions.api.AuctionsGraph
import com.brideto.auctions.model.Auction
import com.brideto.auctions.repository.AuctionsRepository
import com.brideto.home.pagingsource.NowOpenAuctionsPagingSource
import com.brideto.home.pagingsource.NowOpenAuctionsPagingSourceConfig
import com.brideto.lots.filter.FilterOptions
import com.brideto.paging.ApiConfig
import com.brideto.paging.RetrofitPagingSource

import kotlinx.coroutines.flow.Flow

class NowOpenAuctionsRepositoryImpl(
    private val apiConfig: ApiConfig,
    private val auctionsGraph: AuctionsGraph,
    private val pagingConfigFactory: () -> NowOpenAuctionsPagingSourceConfig
) : AuctionsRepository {
    /**
     * This list offers no filter facets.
     */
    override val facets: LiveData<List<FilterOptions>>? = null

    private val source = MutableLiveData<RetrofitPagingSource<Auction>>()

    override fun getAuctions(): Flow<PagingData<Auction>> {
        return Pager(apiConfig.pagingConfig, apiConfig.firstKey) {
            createPagingSource()
        }.flow
    }

    override fun invalidateAuctions() {
        source.value?.invalidate()
    }

    override fun applyFilters(filters: List<FilterOptions>) {
        // Throws IllegalStateException if called.
        error("Not used in this context")
    }

    override suspend fun getFilters(currentConfig: List<FilterOptions>?): List<FilterOptions> {
        error("Not used in this context")
    }

    override fun reset() {
        invalidateAuctions()
    }

    private fun createPagingSource(): RetrofitPagingSource<Auction> {
        val pagingSource = NowOpenAuctionsPagingSource(
            apiConfig,
            auctionsGraph,
            pagingConfigFactory.invoke(),
        )
        // postValue updates the LiveData asynchronously on the main thread. Until that happens,
        // source.value may still hold the previous source or null, so an invalidation in that
        // window misses this source.
        source.postValue(pagingSource)
        return pagingSource
    }
}

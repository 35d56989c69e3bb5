/*
 * Returns a fixed list of lots from the targeting API as one page, ignoring the paging key and
 * load size. The page always reports page number 1, and the page size and total count both equal
 * the list length.
 */
package com.brideto.lots.pagingsource

import androidx.lifecycle.MutableLiveData
import com.brideto.categories.api.LotTargetingApi
import com.brideto.categories.model.PagedLots
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.model.Facets
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource

class BvaStaticLotsPagingSource(
    apiConfig: ApiConfig,
    private val api: LotTargetingApi
) : RetrofitPagingSource<Lot>(apiConfig) {

    /**
     * Nothing in this class posts to it.
     */
    val facets: MutableLiveData<Facets> = MutableLiveData()

    /**
     * An empty response gives a page with a total and size of 0.
     */
    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<Lot> {
        val response = api.getLots()
        return PagedLots(
            pageNumber = 1,
            totalLotCount = response.size,
            pageSize = response.size,
            lots = response
        )
    }
}

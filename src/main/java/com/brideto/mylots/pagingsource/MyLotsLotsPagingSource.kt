/*
 * Feeds one category and language of dashboard lots into the shared Retrofit paging base, which
 * chooses the page key and load size and calls doRequest once per page.
 */
package com.brideto.mylots.pagingsource

import com.brideto.mylots.api.MyLotsApi
import com.brideto.mylots.model.DashboardLot
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource

class MyLotsLotsPagingSource(
    apiConfig: ApiConfig,
    private val category: String,
    private val language: String,
    private val api: MyLotsApi
) : RetrofitPagingSource<DashboardLot>(apiConfig) {

    /**
     * The key becomes pageNumber, the load size becomes limit, and the order is always descending;
     * the DashboardLotsResponse is returned as the Paginated result.
     */
    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<DashboardLot> {
        return api.getMyLots(
            category = category,
            pageNumber = key,
            limit = loadSize,
            language = language,
            sortDirection = "DESC"
        )
    }
}

/*
 * Loads one page of lots in the WON category for a Paging source, ordered by the closing-time sort
 * option. The key and load size are passed to MyLotsGraph.getLots, and the reply becomes a list of
 * DashboardLot items with the reply's paging fields in a PageContext.
 */
package com.brideto.mybva.calendar.pagingsource

import com.brideto.lots.sort.LotSortOption
import com.brideto.model.PageContext
import com.brideto.mylots.api.MyLotsGraph
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.model.DashboardLotsResponse
import com.brideto.mylots.model.MyLotsCategory
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource
import kotlinx.coroutines.coroutineScope

class PickupLotsPagingSource(
    apiConfig: ApiConfig,
    private val myLotsGraph: MyLotsGraph
) : RetrofitPagingSource<DashboardLot>(apiConfig) {

    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<DashboardLot> {
        return coroutineScope {
            // The key and load size go straight through as the requested page number and page
            // size.
            val apolloResponse =
                myLotsGraph.getLots(
                    MyLotsCategory.WON,
                    LotSortOption.ClosingTime(false),
                    key,
                    loadSize
                )
            // The server's page number, size, total and hasNext flag are copied as they are. The
            // total is narrowed from its wider type with toInt.
            val pageContext =
                PageContext(
                    apolloResponse.pageNumber,
                    apolloResponse.pageSize,
                    apolloResponse.totalSize.toInt(),
                    apolloResponse.hasNext
                )
            // Each result is built from its myLotFragment, always with false as the second
            // argument.
            val lots = apolloResponse.results.map { item ->
                DashboardLot.fromApollo(item.myLotFragment, false)
            }
            DashboardLotsResponse(
                lots,
                pageContext
            )
        }
    }
}

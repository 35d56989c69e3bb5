/*
 * Declares suspending gateway calls for paged lot lists by category, the full lot id list, adding
 * or removing a favourite lot, and a dashboard status.
 */
package com.brideto.mylots.api

import com.brideto.MyLotsIdsQuery
import com.brideto.MyLotsPagedQuery
import com.brideto.lots.sort.LotSortOption
import com.brideto.mylots.model.DashboardStatus
import com.brideto.mylots.model.MyLotsCategory

interface MyLotsGraph {
    /**
     * Sort defaults to ClosingTime(true) when callers omit it; pageNumber and pageSize are passed
     * through unchanged to the query.
     */
    suspend fun getLots(category: MyLotsCategory, sort: LotSortOption = LotSortOption.ClosingTime(true), pageNumber: Int, pageSize: Int): MyLotsPagedQuery.PagedLots
    suspend fun getLotIds(): MyLotsIdsQuery.AllLots
    suspend fun addFavoriteLot(id: String): Boolean
    suspend fun removeFavoriteLot(id: String): Boolean
    suspend fun getStatus(): DashboardStatus
}

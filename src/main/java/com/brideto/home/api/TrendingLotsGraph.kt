/*
 * Contract for loading one page of trending lots by page number and size.
 */
package com.brideto.home.api

import com.brideto.GetTrendingLotsQuery

interface TrendingLotsGraph {
  suspend fun getTrendingLots(pageNumber: Int, pageSize: Int): GetTrendingLotsQuery.PagedLots
}

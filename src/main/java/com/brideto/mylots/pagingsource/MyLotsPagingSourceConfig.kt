/*
 * Holds the category and sort option one paging source loads with.
 */
package com.brideto.mylots.pagingsource

import com.brideto.lots.sort.LotSortOption
import com.brideto.mylots.model.MyLotsCategory

data class MyLotsPagingSourceConfig(
    val category: MyLotsCategory,
    val sortOption: LotSortOption,
)

/*
 * Holds one page of lots with its number, size and total count, and adapts them to Paginated
 * through a PageContext and the lots list.
 */
package com.brideto.categories.model

import com.brideto.lotdetail.model.Lot
import com.brideto.model.PageContext
import com.brideto.paging.Paginated

data class PagedLots(
    val pageNumber: Int,
    val pageSize: Int,
    val totalLotCount: Int,
    val lots: List<Lot>
) : Paginated<Lot> {
    override val pageContext: PageContext
        get() = PageContext(pageNumber, pageSize, totalLotCount, false)

    override val data: List<Lot>
        get() = lots
}

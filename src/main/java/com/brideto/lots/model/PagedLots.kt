/*
 * Wraps one page of lots as a Paginated result, handing back its lots as data and building page
 * context from the stored paging fields.
 */
package com.brideto.lots.model

import com.brideto.lotdetail.model.Lot
import com.brideto.model.PageContext
import com.brideto.paging.Paginated

data class PagedLots(
    val pageNumber: Int,
    val pageSize: Int,
    val totalSize: Int,
    val lastPage: Boolean,
    val lots: List<Lot>

) : Paginated<Lot> {
    /**
     * Rebuilt on each read; hasNext is the inverse of lastPage, so lastPage true gives hasNext
     * false.
     */
    override val pageContext: PageContext
        get() = PageContext(
            pageNumber = pageNumber,
            pageSize = pageSize,
            totalSize = totalSize,
            hasNext = !lastPage
        )

    override val data: List<Lot>
        get() = lots
}

/*
 * Wraps one page of the orders response and exposes it through the Paginated interface, rebuilding
 * a PageContext from the page fields on each access.
 */
package com.brideto.orders.model

import com.brideto.model.PageContext
import com.brideto.paging.Paginated

data class Orders(
    val results: List<Order>,
    val totalSize: Int,
    val hasNext: Boolean,
    val pageNumber: Int,
    val pageSize: Int,
) : Paginated<Order> {

    override val pageContext: PageContext
        get() = PageContext(
            pageNumber = pageNumber,
            pageSize = pageSize,
            totalSize = totalSize,
            hasNext = hasNext,
        )

    override val data: List<Order>
        get() = results
}

/*
 * Carries one page of OrderApollo results with flat paging fields and presents both through
 * OrdersProviding.
 */
package com.brideto.model

import com.brideto.model.interfaces.OrderProviding
import com.brideto.model.interfaces.OrdersProviding

data class OrdersApollo(
    val results: List<OrderApollo>,
    val totalSize: Int,
    val hasNext: Boolean,
    val pageNumber: Int,
    val pageSize: Int,
) : OrdersProviding {
    // Built on each access from the paging fields
    override val pageContext: PageContext
        get() = PageContext(
            pageNumber,
            pageSize,
            totalSize,
            hasNext
        )

    /**
     * Returns the same results list typed as OrderProviding, which needs OrderApollo to implement
     * that interface.
     */
    override val orders: List<OrderProviding>
        get() = results
}

/*
 * Adapts one page of payment orders to the Paginated interface.
 */
package com.brideto.checkoutv2.model

import com.brideto.model.PageContext
import com.brideto.paging.Paginated

data class PaymentOrdersResponse(
    val hasNext: Boolean,
    val pageNumber: Int,
    val pageSize: Int,
    val totalSize: Int,
    val results: List<PaymentOrder>
) : Paginated<PaymentOrder> {
    /**
     * Builds a new PageContext on each read, with hasNext passed last.
     */
    override val pageContext get() = PageContext(pageNumber, pageSize, totalSize, hasNext)

    override val data get() = results
}

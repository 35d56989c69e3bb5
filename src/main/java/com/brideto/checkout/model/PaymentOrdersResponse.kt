/*
 * Wraps one page of payment orders and exposes its flat paging fields as a PageContext for code
 * that handles any Paginated type.
 */
package com.brideto.checkout.model

import com.brideto.model.PageContext
import com.brideto.paging.Paginated

data class PaymentOrdersResponse(
        val hasNext: Boolean,
        val pageNumber: Int,
        val pageSize: Int,
        val totalSize: Int,
        val results: List<PaymentOrder>) : Paginated<PaymentOrder> {

    override val pageContext get() = PageContext(pageNumber, pageSize, totalSize, hasNext)
    override val data get() = results
}

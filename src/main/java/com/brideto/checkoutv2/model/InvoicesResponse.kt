/*
 * Holds one page of invoices and exposes it through Paginated.
 */
package com.brideto.checkoutv2.model

import com.brideto.model.PageContext
import com.brideto.paging.Paginated

data class InvoicesResponse(
    val pageNumber: Int,
    val pageSize: Int,
    val totalSize: Int,
    val hasNext: Boolean,
    val results: List<Invoice>
) : Paginated<Invoice> {
    /**
     * Rebuilt from the four page fields on each read, so it tracks them.
     */
    override val pageContext: PageContext
        get() = PageContext(pageNumber, pageSize, totalSize, hasNext)
    override val data: List<Invoice>
        get() = results
}

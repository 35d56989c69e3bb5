/*
 * Paged bid-history response whose flat paging fields are rebuilt into a PageContext on each read,
 * and whose results also serve as the Paginated data.
 */
package com.brideto.biddetail.bidhistory

import com.brideto.model.PageContext
import com.brideto.paging.Paginated

data class BiddingHistoryResponse(
    val pageNumber: Int,
    val pageSize: Int,
    val totalSize: Int,
    val hasNext: Boolean,
    val results: List<BidHistoryResponse>
) : Paginated<BidHistoryResponse> {
    override val pageContext: PageContext
        get() = PageContext(pageNumber, pageSize, totalSize, hasNext)

    override val data: List<BidHistoryResponse>
        get() = results
}

package com.brideto.auctions.model

import com.brideto.model.PageContext
import com.brideto.paging.Paginated

/**
 * One page of auctions from the API. sortType defaults to null and is not part of pageContext.
 */
data class PagedAuction(
    val pageNumber: Int,
    val pageSize: Int,
    val totalSize: Int,
    val lastPage: Boolean,
    val list: List<Auction>,
    val sortType: String? = null
) : Paginated<Auction> {
    // There is a next page whenever this one is not the last
    override val pageContext: PageContext
        get() = PageContext(pageNumber, pageSize, totalSize, !lastPage)

    /**
     * The paging contract reads items through data. This returns the same list that was passed in.
     */
    override val data: List<Auction>
        get() = list
}

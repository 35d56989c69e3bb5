/*
 * Limits the auction's lot search to lots marked closed.
 */
package com.brideto.auction

internal class ClosedLotsPagingSourceConfig(private val auctionId: String) : AuctionPagingSourceConfig() {
    override val filter get() = "saleId eq $auctionId and isClosed eq true"
}

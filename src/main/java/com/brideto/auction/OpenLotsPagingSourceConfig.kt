/*
 * Limits the auction's lot search to lots not closed.
 */
package com.brideto.auction

internal class OpenLotsPagingSourceConfig(private val auctionId: String) : AuctionPagingSourceConfig() {
    override val filter get() = "saleId eq $auctionId and isClosed eq false"
}

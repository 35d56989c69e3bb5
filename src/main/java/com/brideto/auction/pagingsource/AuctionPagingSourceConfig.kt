/*
 * Names the auction to page lots from and whether each page query also fetches that auction.
 */
package com.brideto.auction.pagingsource

import com.brideto.auction.AuctionSource

data class AuctionPagingSourceConfig(
    val auctionSource: AuctionSource,
    val includeAuction: Boolean,
)

/*
 * Groups the filter and sort settings used when requesting recently opened auctions.
 */
package com.brideto.home.pagingsource

import com.brideto.type.AuctionsSortingOption

data class NowOpenAuctionsPagingSourceConfig(
    val hideZeroLotAuctions: Boolean,
    val numberOfDays: Int,
    val sortOrder: AuctionsSortingOption,
)

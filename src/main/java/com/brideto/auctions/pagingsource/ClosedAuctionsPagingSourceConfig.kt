/*
 * Config for auctions whose bidding is closed, sorted by end date descending so the latest end
 * date comes first, with useCaching false passed to getGroups.
 */
package com.brideto.auctions.pagingsource

import com.brideto.type.AuctionsSortingOption
import com.brideto.type.BiddingStatus
import com.brideto.type.GroupsSortingOption

object ClosedAuctionsPagingSourceConfig : AuctionsPagingSourceConfig {
    override val sortingOption = AuctionsSortingOption.END_DATE_DESC
    override val groupSortingOption = GroupsSortingOption.END_DATE_DESC
    override val biddingStatus = BiddingStatus.BIDDING_CLOSED
    override val useCaching = false
}

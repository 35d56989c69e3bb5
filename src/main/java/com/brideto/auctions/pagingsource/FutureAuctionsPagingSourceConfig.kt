/*
 * Config for auctions whose bidding has not yet opened, sorted by start date ascending so the
 * soonest start comes first, with useCaching false passed to getGroups.
 */
package com.brideto.auctions.pagingsource

import com.brideto.type.AuctionsSortingOption
import com.brideto.type.BiddingStatus
import com.brideto.type.GroupsSortingOption

object FutureAuctionsPagingSourceConfig : AuctionsPagingSourceConfig {
    override val sortingOption = AuctionsSortingOption.START_DATE_ASC
    override val groupSortingOption = GroupsSortingOption.START_DATE_ASC
    override val biddingStatus = BiddingStatus.BIDDING_NOT_YET_OPENED
    override val useCaching = false
}

/*
 * Supplies a fixed auction query setup that asks only for auctions still open for bidding.
 * Auctions and groups are both ordered by earliest end date, and caching is turned on.
 */
package com.brideto.home.pagingsource

import com.brideto.auctions.pagingsource.AuctionsPagingSourceConfig
import com.brideto.type.AuctionsSortingOption
import com.brideto.type.BiddingStatus
import com.brideto.type.GroupsSortingOption

object ClosingSoonAuctionsPagingSourceConfig : AuctionsPagingSourceConfig {
    override val biddingStatus: BiddingStatus = BiddingStatus.BIDDING_OPEN
    override val sortingOption: AuctionsSortingOption = AuctionsSortingOption.END_DATE_ASC
    override val groupSortingOption: GroupsSortingOption = GroupsSortingOption.END_DATE_ASC
    override val useCaching: Boolean = true
}

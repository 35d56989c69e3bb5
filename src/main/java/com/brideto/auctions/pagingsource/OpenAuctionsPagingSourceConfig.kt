/*
 * Config for auctions with bidding open, sorted by end date ascending so those ending soonest come
 * first, with useCaching false passed to getGroups.
 */
package com.brideto.auctions.pagingsource

import com.brideto.type.AuctionsSortingOption
import com.brideto.type.BiddingStatus
import com.brideto.type.GroupsSortingOption

object OpenAuctionsPagingSourceConfig : AuctionsPagingSourceConfig {
    override val sortingOption = AuctionsSortingOption.END_DATE_ASC
    override val groupSortingOption = GroupsSortingOption.END_DATE_ASC
    override val biddingStatus = BiddingStatus.BIDDING_OPEN
    override val useCaching = false
}

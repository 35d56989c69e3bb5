/*
 * Settings that AuctionsPagingSource reads on every request for the bidding status, group sort and
 * caching flag it sends.
 */
package com.brideto.auctions.pagingsource

import com.brideto.type.AuctionsSortingOption
import com.brideto.type.BiddingStatus
import com.brideto.type.GroupsSortingOption

interface AuctionsPagingSourceConfig {
    val sortingOption: AuctionsSortingOption
    val groupSortingOption: GroupsSortingOption
    val biddingStatus: BiddingStatus
    val useCaching: Boolean
}

/*
 * The closed-lots tab of an auction. Its factory builds a search limited to the closed lots of
 * auctionId, and it stores each reported count in the shared activity view model.
 */
package com.brideto.auction

import com.brideto.lots.pagingsource.AzurePagingSourceConfig
import com.brideto.snowplow.ScreenView
import com.brideto.snowplow.ScreenViewConvertible

class ClosedLotsFragment : AuctionsLotsFragment() {

    override fun getPagingConfigFactory(): () -> AzurePagingSourceConfig = {
        ClosedLotsPagingSourceConfig(auctionId)
    }

    override fun getScreen(): ScreenViewConvertible = ScreenView.AUCTION_LOTS_LIST_CLOSED

    override fun setLotCount(count: Int) {
        activityViewModel.closedLots.value = count
    }
}

/*
 * The open-lots tab. It searches the auction's open lots and stores their count in the activity
 * view model.
 */
package com.brideto.auction

import com.brideto.lots.pagingsource.AzurePagingSourceConfig
import com.brideto.snowplow.ScreenView
import com.brideto.snowplow.ScreenViewConvertible

class OpenLotsFragment : AuctionsLotsFragment() {

    override fun getPagingConfigFactory(): () -> AzurePagingSourceConfig = {
        OpenLotsPagingSourceConfig(auctionId)
    }

    override fun getScreen(): ScreenViewConvertible = ScreenView.AUCTION_LOTS_LIST_OPEN

    override fun onEmptyLots() {
        // The base empty-list handling runs first, then the activity is told there are no open
        // lots.
        super.onEmptyLots()

        activityViewModel.handleNoOpenLots()
    }

    override fun setLotCount(count: Int) {
        activityViewModel.openLots.value = count
    }
}

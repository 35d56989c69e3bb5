/*
 * Mirrors the current-auctions block for upcoming auctions. It supplies the same hooks with the
 * future-auctions title, no icon, the futureAuctions flow, and its own view-all and open-auction
 * events.
 */
package com.brideto.home

import androidx.paging.PagingData
import com.brideto.R
import com.brideto.analytics.events.AnalyticsEvent
import com.brideto.analytics.events.BasicEvent
import com.brideto.auctions.model.Auction
import com.brideto.fragments.logEvent
import kotlinx.coroutines.flow.Flow

class FutureAuctionsFragment : AuctionsFragment() {

    override val title: Int
        get() = R.string.auction_tab_future
    override val icon: Int?
        get() = null

    override val auctions: Flow<PagingData<Auction>>
        get() = homeViewModel.futureAuctions

    override val onViewAllClick: (() -> Unit)
        get() = {
            logEvent(BasicEvent("homepage_future_auctions_open_all"))
            homeViewModel.showAllFutureAuctions()
        }

    /**
     * As in the current block, the opened auction does not change the event.
     */
    override fun getOnOpenEvent(auction: Auction): AnalyticsEvent =
        BasicEvent("homepage_future_auctions_open_auction")
}

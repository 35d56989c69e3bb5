/*
 * Fills in the AuctionsFragment hooks for the now-in-auction block: its title, the closing-soon
 * icon, the paged auctions flow from homeViewModel, and a view-all action that logs an analytics
 * event before asking the view model to show all current auctions.
 */
package com.brideto.home

import androidx.paging.PagingData
import com.brideto.R
import com.brideto.analytics.events.AnalyticsEvent
import com.brideto.analytics.events.BasicEvent
import com.brideto.auctions.model.Auction
import com.brideto.fragments.logEvent
import kotlinx.coroutines.flow.Flow

class CurrentAuctionsFragment : AuctionsFragment() {

    override val title: Int
        get() = R.string.now_in_auction
    override val icon: Int?
        get() = R.drawable.ic_closing_soon

    override val auctions: Flow<PagingData<Auction>>
        get() = homeViewModel.currentAuctions

    override val onViewAllClick: (() -> Unit)
        get() = {
            logEvent(BasicEvent("homepage_current_auctions_open_all"))
            homeViewModel.showAllCurrentAuctions()
        }

    /**
     * The auction is ignored, so every opened auction logs the same event.
     */
    override fun getOnOpenEvent(auction: Auction): AnalyticsEvent =
        BasicEvent("homepage_current_auctions_open_auction")
}

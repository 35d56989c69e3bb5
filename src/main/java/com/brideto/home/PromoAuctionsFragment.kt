package com.brideto.home

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.brideto.R
import com.brideto.auctions.model.AuctionSummary
import com.brideto.home.analytics.Event
import org.joda.time.DateTime
import org.joda.time.Hours

class PromoAuctionsFragment : AuctionsFragment() {

    override val auctions: LiveData<PagingData<AuctionSummary>>
        get() = homeViewModel.promotedAuctions

    override val title: Int
        get() = R.string.promo_auctions

    override var onViewAllClick: (() -> Unit)? = null

    /**
     * hoursBetween counts whole hours, dropping the remainder. For example, 90 minutes to the end
     * gives 1, and an auction that has ended gives a negative value.
     */
    override fun getOnOpenEvent(auction: AuctionSummary) = Event("homepage_promo_auctions_open_auction", bundleOf("auction_id" to auction.id.toString(), "hours_to_close" to Hours.hoursBetween(DateTime.now(), auction.endDate).hours))
}

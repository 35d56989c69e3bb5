package com.brideto.home

import androidx.paging.PagingData
import com.brideto.R
import com.brideto.analytics.events.BasicEvent
import com.brideto.auctions.model.Auction
import com.brideto.home.repository.PromoAuctionsRepository
import com.brideto.managers.RemoteConfigManagerImpl
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

class PromoAuctionsFragment : AuctionsFragment() {

    override val auctions: Flow<PagingData<Auction>>
        get() = PromoAuctionsRepository(RemoteConfigManagerImpl).getAuctions()

    override val title: Int
        get() = R.string.promo_auctions

    override val icon: Int?
        get() = null

    override var onViewAllClick: (() -> Unit)? = null

    /**
     * Counts whole hours, dropping the remainder. For example, 90 minutes to the end gives 1, and
     * an auction that has ended gives a negative value.
     */
    override fun getOnOpenEvent(auction: Auction) = BasicEvent("homepage_promo_auctions_open_auction", mapOf("auction_id" to auction.id, "hours_to_close" to Duration.between(LocalDateTime.now(), auction.endDate).toHours().toInt()))
}

/*
 * Home-page section that lists currently open auctions. It fills in the AuctionsFragment hooks for
 * the icon, the title, the paged auction data, the view-all action and the analytics event sent
 * when an auction is opened.
 */
package com.brideto.home

import androidx.fragment.app.viewModels
import androidx.paging.PagingData

import com.brideto.R
import com.brideto.analytics.events.AnalyticsEvent
import com.brideto.analytics.events.BasicEvent
import com.brideto.auctions.api.AuctionsGraphImpl
import com.brideto.auctions.model.Auction
import com.brideto.fragments.logEvent
import com.brideto.home.pagingsource.NowOpenAuctionsPagingSourceConfig
import com.brideto.home.repository.NowOpenAuctionsRepositoryImpl
import com.brideto.paging.ApolloApiConfigLite
import com.brideto.type.AuctionsSortingOption

import kotlinx.coroutines.flow.Flow

class NowOpenAuctionsFragment : AuctionsFragment() {

    /**
     * Created lazily on first access; the factory wires in a repository whose paging config sorts
     * by ascending start date.
     */
    private val viewModel by viewModels<NowOpenAuctionsViewModel> {
        NowOpenAuctionsViewModelFactory(
            NowOpenAuctionsRepositoryImpl(ApolloApiConfigLite(24, 4), AuctionsGraphImpl()) {
                NowOpenAuctionsPagingSourceConfig(true, 3, AuctionsSortingOption.START_DATE_ASC)
            }
        )
    }

    override val icon: Int?
        get() = R.drawable.ic_now_open

    override val title: Int
        get() = R.string.now_open

    override val auctions: Flow<PagingData<Auction>>
        get() = viewModel.auctions

    /**
     * Each read returns a new lambda that logs the analytics event and then asks the shared home
     * view model to show all current auctions.
     */
    override val onViewAllClick: () -> Unit
        get() = {
            logEvent(BasicEvent("homepage_now_open_auctions_open_all"))
            homeViewModel.showAllCurrentAuctions()
        }

    /**
     * Returns the same event name for every auction.
     */
    override fun getOnOpenEvent(auction: Auction): AnalyticsEvent =
        BasicEvent("homepage_now_open_auctions_open_auction")

}

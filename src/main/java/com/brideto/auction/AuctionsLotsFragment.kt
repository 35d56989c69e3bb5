/*
 * Adapts the shared lot list to one auction by reading the auction from the activity-scoped
 * AuctionViewModel. That auction picks the default sort, travels to lot details and appears in
 * screen-view analytics. The repository is built against the view model's source, and its
 * page-loaded callback drives the analytics logging.
 */
package com.brideto.auction

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.analytics.screens.AuctionScreenView
import com.brideto.auction.api.AuctionGraphImpl
import com.brideto.auction.repository.AuctionLotsRepository
import com.brideto.auctions.model.Auction
import com.brideto.lotdetail.model.BiddingStatus
import com.brideto.lots.LotsListFragment
import com.brideto.lots.LotsRepository
import com.brideto.lots.api.FacetsGraphImpl
import com.brideto.lots.sort.LotSortOption
import com.brideto.lots.sort.SortSettings
import com.brideto.ui.LotListRenderManager

class AuctionsLotsFragment : LotsListFragment() {

    override val sortSettings: SortSettings
        get() {
            // The auction is null while a Link fetch hasn't emitted or after it failed, and
            // default receives that null.
            val lotMode = LotSortOption.default(activityViewModel.auction.value)

            return SortSettings(
                lotMode,
                LotSortOption.getAll()
            )
        }

    /**
     * Each access builds a fresh repository with new graph clients, and reads the default sort at
     * that moment the same way sortSettings does.
     */
    override val repository: LotsRepository
        get() {
            val defaultSort = LotSortOption.default(activityViewModel.auction.value)
            val facetsRepository = FacetsGraphImpl()
            val searchRepository = AuctionGraphImpl()
            return AuctionLotsRepository(
                defaultSort,
                facetsRepository,
                searchRepository,
                activityViewModel.source,
                onPageLoaded = { lotsAvailable, currentSetSize, _ ->
                    logPageView(lotsAvailable, currentSetSize)
                })
        }

    override val analyticsPrefix: String
        get() = "lotlist"
    override val lotDetailsTrackingSource: LotDetailsTrackingSource
        get() = LotDetailsTrackingSource.AUCTION
    override val lotDetailExtras: Bundle?
        get() {
            val auction = activityViewModel.auction.value
            if (auction != null) {
                return bundleOf("auction" to auction)
            }
            // No extras are passed while the auction is unavailable.
            return null

        }

    private fun logPageView(lotsAvailable: Int, currentSetSize: Int) {
        val source: AuctionSource = activityViewModel.source
        // Only a Model source supplies the auction here, so a Link source logs a null auction even
        // after its fetch has loaded one.
        val auction = (source as? AuctionSource.Model)?.auction
        val currentViewMode: LotListRenderManager.ViewMode = renderManager.currentViewMode
        AnalyticsManagerImpl.logScreenView(
            AuctionScreenView(
                auction,
                currentViewMode,
                lotsAvailable,
                currentSetSize
            )
        )
    }

    /**
     * The view model is scoped to the host activity, so every fragment of that activity shares the
     * same auction and source.
     */
    private val activityViewModel: AuctionViewModel by activityViewModels()

    override fun auctionContext(): Auction? {
        return activityViewModel.auction.value
    }
}

/*
 * Configures the shared side-scrolling lots list for trending lots. The overrides give the base
 * fragment its title, icon, tracking source, analytics prefix and a trending-lots repository, with
 * no view-all action and no scroll reset after loading.
 */
package com.brideto.home

import com.brideto.R
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.home.manager.ThrottledRefresher
import com.brideto.home.manager.ThrottledRefresherImpl
import com.brideto.home.repository.TrendingLotsRepository
import com.brideto.lots.LotsRepository
import com.brideto.lots.LotsSideScrollingFragment
import com.brideto.paging.ApolloApiConfigLite
import com.brideto.ui.Text

class TrendingLotsFragment : LotsSideScrollingFragment() {
    /**
     * Lazy creates one refresher per fragment instance, so its state carries across resumes.
     */
    private val throttledRefresher: ThrottledRefresher by lazy { ThrottledRefresherImpl() }

    override fun onResume() {
        super.onResume()

        // Whether a given resume actually resets the repository is left to throttledRefresher.
        throttledRefresher.refresh {
            viewModel.resetRepository()
        }
    }

    override val title: Text get() = Text.Resource(R.string.trending_lots)
    override val icon: Int? get() = R.drawable.ic_trending
    override val lotDetailsTrackingSource: LotDetailsTrackingSource
        get() = LotDetailsTrackingSource.TRENDING_LOTS
    /**
     * This is a getter, so each read builds a new repository instance.
     */
    override val repository: LotsRepository
        get() = TrendingLotsRepository(
            apiConfig = ApolloApiConfigLite(24)
        )
    override val analyticsPrefix: String get() = "trending_lot"
    override val resetScrollOnLoad: Boolean get() = false
    override val onViewAllClick: (() -> Unit)? get() = null
}

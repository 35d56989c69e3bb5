/*
 * Supplies the home screen's recommended-lots row by filling in the hooks of
 * LotsSideScrollingFragment: title, icon, tracking source, analytics prefix, a view-all action and
 * a repository that pages recommendations for the Homepage source. Each resume asks the view model
 * to reset its repository through a throttled refresher instead of calling it directly. The base
 * class reports the loaded lot count through setLotCount, and the override hides the row when that
 * count is zero.
 */
package com.brideto.home

import androidx.annotation.DrawableRes
import com.brideto.R
import com.brideto.activities.FragmentHostActivity
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.fragments.setVisible
import com.brideto.home.api.StaticBvaApiConfig
import com.brideto.home.manager.ThrottledRefresher
import com.brideto.home.manager.ThrottledRefresherImpl
import com.brideto.lotdetail.api.LotDetailGraphImpl
import com.brideto.lotdetail.recommended.RecommendedLotsApi
import com.brideto.lotdetail.recommended.RecommendedLotsPagingSource
import com.brideto.lotdetail.recommended.RecommendedLotsRepository
import com.brideto.lotdetail.recommended.RecommendedLotsSource
import com.brideto.lots.LotsRepository
import com.brideto.lots.LotsSideScrollingFragment
import com.brideto.preferences.LoginPreferences
import com.brideto.ui.Text

internal class RecommendedLotsFragment : LotsSideScrollingFragment() {

    /**
     * Built on first use and then kept, so one refresher instance sees every onResume of this
     * fragment.
     */
    private val throttledRefresher: ThrottledRefresher by lazy { ThrottledRefresherImpl() }

    override val resetScrollOnLoad = true

    override fun onResume() {
        super.onResume()
        throttledRefresher.refresh { viewModel.resetRepository() }
    }

    override val title: Text
        get() = Text.Resource(R.string.recommended_for_you)

    override val icon: Int?
        @DrawableRes
        get() = R.drawable.ic_recommended

    override val onViewAllClick: () -> Unit
        get() = ::viewAll

    override val lotDetailsTrackingSource: LotDetailsTrackingSource
        get() = LotDetailsTrackingSource.RECOMMENDATION

    override val repository: LotsRepository
        get() {
            // The getter builds a new repository on every read, and the factory lambda builds a
            // new paging source and API client each time it runs; both use a 10-item config.
            return RecommendedLotsRepository(
                apiConfig = StaticBvaApiConfig(items = 10),
                pagingSourceFactory = {
                    RecommendedLotsPagingSource(
                        apiConfig = StaticBvaApiConfig(items = 10),
                        source = RecommendedLotsSource.Homepage,
                        api = RecommendedLotsApi.create(),
                        lotDetailGraph = LotDetailGraphImpl(),
                        credentialProvider = LoginPreferences,
                    )
                },
            )
        }

    override val analyticsPrefix: String
        get() = "home_recommended_lots"

    override fun setLotCount(count: Int) {
        super.setLotCount(count)

        // Runs after the base handling; a count of 0 hides the row, and any positive count shows
        // it again.
        setVisible(count > 0)
    }

    private fun viewAll() {
        val activity = requireActivity()
        val intent = FragmentHostActivity.newRecommendedLotsIntent(activity, RecommendedLotsSource.Homepage)
        startActivity(intent)
    }
}

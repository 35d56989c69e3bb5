/*
 * Shows a side-scrolling list of highlighted lots by filling in the base fragment's title, icon,
 * tracking source and analytics prefix, and by building a repository for those lots. The lots to
 * show come from the activity-scoped HomeViewModel's configuration, and any change to it makes the
 * fragment reload.
 */
package com.brideto.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.brideto.R
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.home.api.HighlightedLotsGraphImpl
import com.brideto.home.pagingsource.HighlightedLotsPagingSourceConfig
import com.brideto.home.repository.HighlightedLotsRepository
import com.brideto.lots.LotsRepository
import com.brideto.lots.LotsSideScrollingFragment
import com.brideto.paging.ApolloApiConfigLite
import com.brideto.ui.Text

class HighlightedLotsFragment : LotsSideScrollingFragment() {

    /**
     * Scoped to the activity, so this fragment observes the same configuration as the activity's
     * other users of HomeViewModel.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override val title: Text get() = Text.Resource(R.string.highlighted_lots)
    override val icon: Int? get() = R.drawable.ic_highlighted_lots
    override val onViewAllClick: (() -> Unit)? get() = null
    override val lotDetailsTrackingSource: LotDetailsTrackingSource get() = LotDetailsTrackingSource.HIGHLIGHTED_LOT
    override val analyticsPrefix: String get() = "home_highlighted_lots"
    override val resetScrollOnLoad: Boolean get() = false

    /**
     * Being a getter, this builds a new repository on every access instead of keeping one.
     */
    override val repository: LotsRepository get() = HighlightedLotsRepository(
        HighlightedLotsGraphImpl(),
        ApolloApiConfigLite(24),
    ) {
        // This lambda reads the configuration when it runs, not when the repository is built, so a
        // refresh picks up the latest list; a null configuration gives an empty list.
        HighlightedLotsPagingSourceConfig(
            homeViewModel.datoConfiguration.value?.highlightedLots ?: emptyList(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reload the lots whenever the highlighted lot configuration changes
        homeViewModel.datoConfiguration.observe(viewLifecycleOwner) {
            viewModel.refreshRepository()
        }
    }
}

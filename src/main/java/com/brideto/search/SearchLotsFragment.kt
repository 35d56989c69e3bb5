/*
 * Shows paged lot search results for the query held in an activity-scoped SearchLotsViewModel,
 * which it shares with other screens of the same activity. The base list fragment drives the list
 * through the overridden repository, sort settings and analytics values, and reports totals back
 * through setLotCount. Each new query the shared model emits resets the list and scrolls it to the
 * top.
 */
package com.brideto.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.brideto.R
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.lots.LotsListFragment
import com.brideto.lots.LotsRepository
import com.brideto.lots.sort.LotSortOption
import com.brideto.lots.sort.SortSettings
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.paging.AzureApiConfig
import com.brideto.search.api.SearchApi
import com.brideto.search.pagingsource.SearchLotsPagingSourceConfig
import com.brideto.search.repository.SearchLotsRepositoryV2

class SearchLotsFragment : LotsListFragment() {
    private val activityViewModel by activityViewModels<SearchLotsViewModel>()

    /**
     * Each read builds a new repository; the paging config lambda reads the query only when
     * invoked, so it picks up the latest term and throws if the query is null.
     */
    override val repository: LotsRepository
        get() = SearchLotsRepositoryV2(
            api = SearchApi.create(),
            apiConfig = AzureApiConfig,
            pagingConfigFactory = {
                SearchLotsPagingSourceConfig(requireNotNull(activityViewModel.searchQuery.value))
            },
            remoteConfigManager = RemoteConfigManagerImpl
        )
    override val sortSettings: SortSettings
        get() = SortSettings(LotSortOption.Relevance(true), LotSortOption.getSearch())
    override val analyticsPrefix: String
        get() = "search"

    /**
     * Forwarding the count to the shared model lets other observers of that model in the activity
     * display it.
     */
    override fun setLotCount(count: Int) {
        activityViewModel.setLotCount(count)
    }

    override val lotDetailsTrackingSource: LotDetailsTrackingSource
        get() = LotDetailsTrackingSource.SEARCH

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The query LiveData starts with a value, so this also fires once right after view
        // creation, not only on later searches.
        activityViewModel.searchQuery.observe(
            viewLifecycleOwner,
            Observer { searchQuery ->
                viewModel.resetRepository()
                scrollToTop()
            }
        )

        // Runs on every view creation, and replace keeps a single header in the container.
        childFragmentManager.beginTransaction()
            .replace(R.id.lot_header_fragment_container, SavedSearchHeaderFragment())
            .commit()
    }
}

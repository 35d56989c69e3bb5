/*
 * Displays a paged lot list and switches its visible parts as loading moves through loading,
 * loaded, empty and error. onCreateView inflates the binding, wires the adapter to the recycler
 * view and pull-to-refresh, then builds the render manager and shows the loading shimmer that
 * matches the current view mode. The base class drives the loading callbacks, while the header
 * drives filter and toggle clicks, which also log analytics events built from analyticsPrefix.
 * Every callback reads binding, so each one must come after onCreateView has run.
 */
package com.brideto.lots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import com.brideto.R
import com.brideto.analytics.events.BasicEvent
import com.brideto.databinding.FragmentLotsBinding
import com.brideto.fragments.logEvent
import com.brideto.lots.filter.FilterConfig
import com.brideto.lots.filter.FiltersFragment
import com.brideto.lots.filter.RadiusRangeFilterConfig
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.ui.LotListRenderManager
import com.brideto.ui.RecyclerViewFlingLimiter
import com.brideto.ui.ViewModeStorageImpl

/**
 * A skeleton abstract class that provides observation for loading status and items
 */
abstract class LotsListFragment : LotsBaseFragment(), LotsHeaderView.Listener {

    /**
     * Replaced on every onCreateView; any override below called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLotsBinding

    /**
     * Built in onCreateView for each new binding, whose views it reads, so nothing may touch
     * renderManager before onCreateView.
     */
    protected lateinit var renderManager: LotListRenderManager

    /**
     * Reads binding's recycler view and header, so it must run after binding is assigned; the view
     * mode is stored in the default shared preferences together with remote config.
     */
    private fun createRenderManager() =
        LotListRenderManager(
            recyclerView = binding.recyclerView,
            buttonHost = binding.header,
            listener = adapter,
            viewModeStorage = ViewModeStorageImpl(
                PreferenceManager.getDefaultSharedPreferences(requireContext()),
                RemoteConfigManagerImpl
            ),
        )

    /**
     * Read once per onCreateView, so subclasses may override it to turn off nested scrolling of
     * the recycler view.
     */
    open val nestedScrollingEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLotsBinding.inflate(inflater, container, false).apply {
            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = nestedScrollingEnabled
            recyclerView.onFlingListener = RecyclerViewFlingLimiter(recyclerView, 8000)

            // Favorite mutations are cleared before the refresh, so the reload starts with none
            // recorded.
            swipeRefreshLayout.setOnRefreshListener {
                adapter.clearFavoriteMutations()
                adapter.refresh()
            }

            swipeRefreshLayout.setColorSchemeResources(R.color.color_background_brand_primary_obvious_default)

            header.listener = this@LotsListFragment
            // The header stays hidden until the first onNotLoading shows it; onError hides it
            // again.
            header.isGone = true

            // All three shimmers start hidden and exactly one is shown below; HORIZONTAL reuses
            // the grid shimmer.
            shimmerListLayout.isGone = true
            shimmerGridLayout.isGone = true
            shimmerPosterLayout.isGone = true
        }
        renderManager = createRenderManager()

        when (renderManager.currentViewMode) {
            LotListRenderManager.ViewMode.LIST -> binding.shimmerListLayout.isVisible = true
            LotListRenderManager.ViewMode.GRID -> binding.shimmerGridLayout.isVisible = true
            LotListRenderManager.ViewMode.HORIZONTAL -> binding.shimmerGridLayout.isVisible = true
            LotListRenderManager.ViewMode.POSTER -> binding.shimmerPosterLayout.isVisible = true
        }

        renderManager.scrollToTop()

        return binding.root
    }

    override fun onFilterClick() {
        val fragment = FiltersFragment()
        fragment.show(childFragmentManager, "FILTERS")
        logEvent(
            BasicEvent(
                analyticsPrefix + "_filters_open",
            )
        )
    }

    /**
     * The new mode is read back after toggling, so the header shows whatever mode the manager now
     * holds.
     */
    override fun onToggleClick() {
        renderManager.toggleViewMode()
        binding.header.viewMode = renderManager.currentViewMode
        logEvent(
            BasicEvent(
                analyticsPrefix + "_viewtype_change",
            )
        )
    }

    /**
     * Hides any status left by an earlier error or empty result and shows the recycler view again,
     * since onError made it invisible.
     */
    override fun onLoading() {
        super.onLoading()
        binding.statusLayout.isGone = true
        binding.recyclerView.isVisible = true
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * After a load with, for example, adapter.itemCount == 0, onEmptyLots shows the OK status over
     * the empty list; otherwise the status stays as onLoading left it.
     */
    override fun onNotLoading() {
        super.onNotLoading()
        binding.swipeRefreshLayout.isVisible = true
        binding.swipeRefreshLayout.isRefreshing = false
        binding.shimmerLayout.isGone = true
        binding.header.isVisible = true

        if (adapter.itemCount == 0) {
            onEmptyLots()
        }
    }

    /**
     * The recycler view is made invisible rather than gone, so it keeps its layout space while the
     * error status shows.
     */
    override fun onError() {
        super.onError()

        binding.header.isGone = true
        binding.swipeRefreshLayout.isVisible = true
        binding.swipeRefreshLayout.isRefreshing = false
        binding.shimmerLayout.isGone = true
        binding.statusLayout.isVisible = true

        binding.statusLayout.setErrorStatus()
        binding.recyclerView.isInvisible = true
    }

    override fun onEmptyLots() {
        super.onEmptyLots()

        binding.statusLayout.setOKStatus()
        binding.statusLayout.isVisible = true
    }

    override fun setLotCount(count: Int) {
        binding.header.lotCount = count
    }

    override fun setFilterConfig(config: FilterConfig) {
        super.setFilterConfig(config)
        // The cast throws ClassCastException for any FilterConfig that is not a
        // LotsHeaderView.Filter.
        binding.header.filterConfig = config as LotsHeaderView.Filter
    }

    override fun setRadiusConfig(config: RadiusRangeFilterConfig?) {
        super.setRadiusConfig(config)
        binding.header.radiusFilterConfig = config
    }

    /**
     * Besides scrolling the list, scrollToTop also expands the app bar.
     */
    override fun resetList() {
        scrollToTop()
    }

    fun hideHeader() {
        binding.header.isVisible = false
    }

    fun scrollToTop() {
        renderManager.scrollToTop()
        binding.appBar.setExpanded(true)
    }
}

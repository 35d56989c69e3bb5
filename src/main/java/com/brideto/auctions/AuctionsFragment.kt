/*
 * Shows a paged grid of auctions under a floating header that holds filters, a closing-date range
 * and a count, and opens an auction or category screen on tap. The view model is built from the
 * repository returned by getRepository and supplies paging data, a status stream and an optional
 * filter config. Paging data is submitted to the adapter only while the view is resumed, and the
 * adapter's load states decide which of the list, shimmer, error layout and refresh spinner are
 * visible. Header callbacks log an event, then open the filter sheet or a date-range picker, whose
 * result goes back to the view model in seconds.
 */
package com.brideto.auctions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.brideto.analytics.ScreenViewProvider
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.auction.AuctionActivity
import com.brideto.auctions.filter.FiltersFragment
import com.brideto.auctions.model.Auction
import com.brideto.auctions.repository.AuctionsRepositoryProvider
import com.brideto.auctions.view.AuctionCellTimeFormatterImpl
import com.brideto.categories.CategoriesActivity
import com.brideto.databinding.FragmentAuctionsBinding
import com.brideto.fragments.FragmentRefresh
import com.brideto.fragments.logEvent
import com.brideto.helpers.DateTimeHelper
import com.brideto.lots.filter.FilterConfig
import com.brideto.lots.filter.endDate
import com.brideto.lots.filter.startDate
import com.brideto.lots.filter.showDateRangePicker
import com.brideto.managers.RemoteConfigManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.type.GroupType
import com.brideto.ui.FloatingHeaderVisibilityManager
import com.brideto.ui.NpaGridLayoutManager
import com.brideto.ui.SpacingGridDecoration
import com.brideto.R
import java.time.Duration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class AuctionsFragment :
    Fragment(),
    AuctionsHeaderView.Listener,
    AuctionsRepositoryProvider,
    ScreenViewProvider,
    FragmentRefresh {

    /**
     * The factory lambda, and with it getRepository, runs only when the lazy is first read and no
     * model for this fragment is already stored.
     */
    val viewModel: AuctionsViewModel by viewModels {
        val repository = getRepository()
        AuctionsViewModelFactory(repository)
    }
    private val remoteConfig: RemoteConfigManager by lazy { RemoteConfigManagerImpl }

    protected lateinit var binding: FragmentAuctionsBinding

    /**
     * Built afresh in each onCreateView, because reading viewLifecycleOwner before the
     * view is being created throws.
     */
    private lateinit var adapter: AuctionsAdapter

    private fun createAdapter(): AuctionsAdapter {
        val timeFormatter = AuctionCellTimeFormatterImpl(resources, DateTimeHelper)
        // The remote value is read as a Long and cut to Int, and anything not above zero becomes
        // Int.MAX_VALUE: 3 stays 3, while 0 or -1 becomes Int.MAX_VALUE.
        val concurrency = remoteConfig.getLong("ff_inapp_blocks_multiplier").toInt().let { if (it > 0) it else Int.MAX_VALUE }
        return AuctionsAdapter(
            onAuctionClick = { auction -> showAuction(auction) },
            timeFormatter = timeFormatter,
            lifecycleOwner = viewLifecycleOwner,
            wrapWidth = false,
            inAppBlockPositionMultiplier = concurrency
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuctionsBinding.inflate(inflater, container, false)
        adapter = createAdapter()
        binding.recyclerView.run {
            // The column count comes from resources, so it can differ by screen configuration.
            layoutManager = NpaGridLayoutManager(context, resources.getInteger(R.integer.list_columns))
            val itemSpacing = resources.getDimension(R.dimen.recycler_view_item_spacing).toInt()
            addItemDecoration(SpacingGridDecoration(itemSpacing))
            adapter = this@AuctionsFragment.adapter

            // Shows or hides the header as the list scrolls.
            addOnScrollListener(FloatingHeaderVisibilityManager { visible ->
                binding.header.show(visible)
            })
        }
        binding.swipeRefreshLayout.run {
            setOnRefreshListener {
                // Reloads the paging data from the start; the spinner is switched off later by
                // setupUI once the refresh state leaves Loading.
                adapter.refresh()
            }
            setColorSchemeResources(R.color.color_background_brand_primary_obvious_default)
        }
        binding.header.run {
            listener = this@AuctionsFragment
            // Kept hidden until a refresh finishes without error, when setupUI shows it.
            visibility = GONE
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.status.observe(viewLifecycleOwner, ::handleStatus)
        // With no filter LiveData, the header never receives a filter config.
        viewModel.filter?.observe(viewLifecycleOwner, ::setFilterConfig)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops on pause and restarts on resume; collectLatest drops a pending
            // submitData when newer paging data arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.auctions.collectLatest {
                    adapter.submitData(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Load states are collected for the whole view lifetime, not only while resumed.
            adapter.loadStateFlow.collectLatest(::setupUI)
        }
    }

    override fun refreshData(allItems: Boolean) {
        adapter.refresh()
    }

    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    // ~ Filters
    override fun onFilterClick() {
        logEvent(BasicEvent("auction_filters_open"))
        FiltersFragment().show(childFragmentManager, "FILTERS")
    }

    override fun onDateClick() {
        logEvent(BasicEvent("auction_dates_open"))
        // The event is logged first, so it is recorded even when there is no filter value or facet
        // and no picker opens.
        val facet = viewModel.filter?.value?.dateRangeFacet ?: return
        val title = getString(R.string.select_closing_time)
        // Facet bounds are in seconds and the picker works in milliseconds, so 1,000 s becomes
        // 1,000,000 ms.
        val minDate =
            Duration.ofSeconds(facet.minimum.toLong()).toMillis()
        val maxDate =
            Duration.ofSeconds(facet.maximum.toLong()).toMillis()
        val defaultMinDate =
            facet.startDate?.let { Duration.ofSeconds(it).toMillis() }
        val defaultMaxDate =
            facet.endDate?.let { Duration.ofSeconds(it).toMillis() }
        childFragmentManager.showDateRangePicker(
            title,
            minDate,
            maxDate,
            defaultMinDate,
            defaultMaxDate
        ) { (minDate, maxDate) ->
            viewModel.applyDateRange(
                Duration.ofMillis(minDate).seconds,
                Duration.ofMillis(maxDate).seconds
            )
        }
    }

    override fun onDateCleared() {
        viewModel.clearDateRange()
    }

    private fun showAuction(auction: Auction?) {
        // Does nothing when the fragment has no activity or the auction is null.
        val context = activity ?: return
        auction ?: return
        // Category-type groups open the categories screen and return early, so no auction-open
        // event is logged for them.
        if (auction.type == GroupType.CATEGORY) {
            startActivity(CategoriesActivity.newIntent(context, auction))
            return
        }
        startActivity(AuctionActivity.newIntent(context, auction, LotDetailsTrackingSource.AUCTION))
        logEvent(BasicEvent("auctionlist_auction_open"))
    }

    private fun setupUI(states: CombinedLoadStates) {
        // Only the refresh state is checked; append and prepend states do not change these views.
        when (states.refresh) {
            is LoadState.Loading -> {
                binding.errorLayout.visibility = GONE
                binding.recyclerView.visibility = VISIBLE
                // While loading, the header and shimmer keep whatever visibility they already had.
                binding.swipeRefreshLayout.isRefreshing = true
            }
            is LoadState.NotLoading -> {
                binding.header.visibility = VISIBLE
                binding.swipeRefreshLayout.visibility = VISIBLE
                binding.swipeRefreshLayout.isRefreshing = false
                binding.shimmerLayout.visibility = GONE

                // An empty result shows the error layout in its OK status rather than the error
                // status.
                if (adapter.itemCount == 0) {
                    binding.errorLayout.visibility = VISIBLE
                    binding.errorLayout.setOKStatus()
                } else {
                    binding.errorLayout.visibility = GONE
                }
                // Separator rows are not auctions, so 12 adapter items with 2 separators show a
                // count of 10.
                setLotCount(adapter.itemCount - viewModel.separators)
            }
            is LoadState.Error -> {
                binding.header.visibility = GONE
                binding.swipeRefreshLayout.visibility = VISIBLE
                binding.swipeRefreshLayout.isRefreshing = false
                binding.shimmerLayout.visibility = GONE
                binding.errorLayout.visibility = VISIBLE
                binding.errorLayout.setErrorStatus()
                // INVISIBLE rather than GONE keeps the list's space in the layout.
                binding.recyclerView.visibility = INVISIBLE
            }
        }
    }

    private fun handleStatus(status: AuctionsViewModel.Status) {
        when (status) {
            is AuctionsViewModel.Status.OpenAuction -> showAuction(status.auction)
        }
    }

    private fun setLotCount(count: Int) {
        binding.header.auctionCount = count
    }

    private fun setFilterConfig(config: FilterConfig) {
        // The config must be an AuctionsHeaderView.Filter; any other FilterConfig makes this cast
        // throw.
        binding.header.filterConfig = config as AuctionsHeaderView.Filter
    }
}

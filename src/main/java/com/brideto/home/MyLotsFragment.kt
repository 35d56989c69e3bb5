/*
 * Shows the signed-in user's lots as a horizontal strip on the home screen, with an empty view
 * when a completed load holds no items. The fragment feeds paging data from the activity-scoped
 * HomeViewModel into a MyLotsAdapter while resumed, and watches the adapter's load states to swap
 * between list and empty view. Clicks on a lot, bid button, date or location open lot details, go
 * to the view model, add a pickup calendar entry or open maps. While resumed it listens on the
 * default EventBus and reloads the list on push and favorite events.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.app.AuctionDaysUtils
import com.brideto.auction.api.AuctionGraphImpl
import com.brideto.auction.view.LotCellTimeFormatterImpl
import com.brideto.auctions.model.Location
import com.brideto.auctions.model.LocationDay
import com.brideto.databinding.FragmentHomeMyLotsBinding
import com.brideto.events.FavoriteEvent
import com.brideto.fcm.PushEvent
import com.brideto.fragments.FragmentRefresh
import com.brideto.fragments.isTablet
import com.brideto.fragments.logEvent
import com.brideto.fragments.setVisible
import com.brideto.helpers.DateTimeHelper
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl
import com.brideto.mylots.MyLotsAdapter
import com.brideto.mylots.manager.MyLotsManagerImpl
import com.brideto.mylots.model.DashboardLot
import com.brideto.ui.SpacingHorizontalDecoration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyLotsFragment: Fragment(), FragmentRefresh {
    private val homeViewModel: HomeViewModel by activityViewModels()
    private lateinit var binding: FragmentHomeMyLotsBinding

    /**
     * Lazy, so resources is first read once the fragment is attached, on first use in
     * onCreateView; the same adapter then outlives each view and is reattached to every new one.
     * Instant bidding is always off and the collection calendar hidden.
     */
    private val adapter: MyLotsAdapter by lazy {
        MyLotsAdapter(
            myLotsManager = MyLotsManagerImpl,
            timeFormatter = LotCellTimeFormatterImpl(resources, DateTimeHelper, shortDayOfWeek = true),
            instantBidding = { false },
            onLotClick = this::showLot,
            onFavoriteClick = { logEvent(BasicEvent("homepage_mylots_unfavorite")) },
            onPlaceBidClick = this::showBidDetail,
            onDateClick = this::addToPickupCalendar,
            onLocationClick = this::viewInMaps,
            lifecycleOwner = this,
            showCollectionCalendar = false,
            multiCurrencyRepository = MultiCurrencyRepositoryImpl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeMyLotsBinding.inflate(
            inflater,
            container,
            false
        )
        binding.recyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.addItemDecoration(SpacingHorizontalDecoration(it.resources))
            it.setHasFixedSize(true)
            // On phones the snap helper settles on one card per fling; tablets scroll freely.
            if (!isTablet()) {
                PagerSnapHelper().attachToRecyclerView(it)
            }
        }
        // Opens the full list through the shared view model rather than navigating here.
        binding.linkTextView.setOnClickListener {
            logEvent(BasicEvent("homepage_mylots_open_all"))
            homeViewModel.showAllMyLots()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.apply {
            launch {
                // Collection restarts each time the view reaches RESUMED and is cancelled when it
                // drops below, and isSignedIn is checked on every restart, so a signed-out user
                // gets no data submitted. collectLatest cancels a pending submitData when newer
                // PagingData arrives.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (homeViewModel.isSignedIn) {
                        homeViewModel.myLots.collectLatest { pagingData ->
                            adapter.submitData(lifecycle, pagingData)
                        }
                    }
                }
            }
            // Runs for the whole view lifecycle, not only while resumed, so load states keep
            // updating the UI.
            launch {
                adapter.loadStateFlow.collectLatest { loadStates ->
                    setupUI(loadStates)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so events arrive only while resumed and
        // registration never doubles.
        EventBus.getDefault().register(this)
        setVisible(homeViewModel.isSignedIn)
        if (homeViewModel.isSignedIn) {
            // Reloads on every resume, picking up changes made on other screens.
            adapter.refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    private fun addToPickupCalendar(dashboardLot: DashboardLot, locationDay: LocationDay) {
        // Uses the fragment's scope, not the view's, so the fetch can finish after the view is
        // destroyed.
        lifecycleScope.launch {
            val auction = try {
                AuctionGraphImpl().getAuction(dashboardLot.lot.auctionId, null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            AuctionDaysUtils.addToPickupCalendar(
                requireContext(),
                dashboardLot.lot,
                auction.auctionFragment.name,
                dashboardLot.lotLocation.description,
                dashboardLot.lotLocation.location,
                locationDay
            )
        }
    }

    private fun viewInMaps(location: Location) {
        AuctionDaysUtils.viewInMaps(requireContext(), location)
    }

    private fun showLot(lot: DashboardLot) {
        logEvent(BasicEvent("homepage_mylots_open_lot"))
        val intent = LotDetailActivity.newInstance(requireContext(), lot.lot, lotDetailsTrackingSource = LotDetailsTrackingSource.FAVORITES)
        startActivity(intent)
    }

    private fun setupUI(loadStates: CombinedLoadStates) {
        // Only a finished refresh changes visibility; while loading or after an error the current
        // state stays. Example: a refresh ending with zero items hides the list and shows the
        // empty view.
        if (loadStates.refresh is LoadState.NotLoading) {
            if (adapter.snapshot().isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }
        }
    }

    private fun showBidDetail(lot: DashboardLot) {
        homeViewModel.makeBid(lot)
    }

    /**
     * allItems is ignored; both modes reload the whole list.
     */
    override fun refreshData(allItems: Boolean) {
        adapter.refresh()
    }

    override fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Delivered on the main thread, so the adapter can be refreshed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PushEvent) {
        adapter.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FavoriteEvent) {
        adapter.refresh()
    }
}

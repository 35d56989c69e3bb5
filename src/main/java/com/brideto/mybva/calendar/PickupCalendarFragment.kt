/*
 * Shows lots in a paged RecyclerView and lets the user add a lot's pickup day to the calendar or
 * open its location in maps. The view model's PagingData stream is fed into the adapter, and the
 * adapter's load states drive the spinner, the empty view and the list's visibility. Each resume
 * starts a refresh unless one is already running, which a flag kept by the load-state handler
 * tracks. The calendar callback fetches the lot's auction first so the entry can carry the auction
 * name.
 */
package com.brideto.mybva.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.brideto.app.AuctionDaysUtils
import com.brideto.auction.api.AuctionGraphImpl
import com.brideto.auctions.model.Location
import com.brideto.auctions.model.LocationDay
import com.brideto.databinding.FragmentPickupCalendarBinding
import com.brideto.mybva.calendar.repository.PickupLotsRepositoryImpl
import com.brideto.mylots.api.MyLotsGraphImpl
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.model.MyLotsCategory
import com.brideto.paging.ApolloApiConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PickupCalendarFragment: Fragment() {

    private lateinit var binding: FragmentPickupCalendarBinding

    /**
     * True while the adapter's refresh load is running, as set in setupUI; onResume reads it so
     * that it does not start a second refresh on top of one in progress.
     */
    private var isLoading = false

    private val viewModel: PickupCalendarViewModel by viewModels {
        PickupCalendarViewModelFactory(
            PickupLotsRepositoryImpl(
                MyLotsGraphImpl(),
                ApolloApiConfig
            )
        )
    }

    /**
     * Lazy and held by the fragment, so the same adapter survives view recreation; its two
     * callbacks are the row actions defined below.
     */
    private val adapter: PickupCalendarAdapter by lazy {
        PickupCalendarAdapter(::addToPickupCalendar, ::viewInMaps)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPickupCalendarBinding.inflate(inflater, container, false)
        binding.recyclerView.apply {
            adapter = this@PickupCalendarFragment.adapter
            setHasFixedSize(true)
        }
        binding.emptyTitleTextView.setText(MyLotsCategory.WON.emptyTitleRes)
        binding.emptyTextTextView.setText(MyLotsCategory.WON.emptyTextRes)
        binding.emptyImageView.setImageResource(MyLotsCategory.WON.emptyImageRes)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle so both collectors stop when the view is destroyed; they
        // need separate child coroutines because each collect suspends until it is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.lots.collectLatest {
                    adapter.submitData(it)
                }
            }
            launch {
                adapter.loadStateFlow.collectLatest {
                    setupUI(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the fragment-held adapter so it keeps no reference to the destroyed view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoading) {
            adapter.refresh()
        }
    }

    /**
     * On Loading the list and spinner are shown and the empty view hidden; on NotLoading the empty
     * view appears only if zero items loaded; on Error the list is hidden until the next Loading
     * shows it again.
     */
    private fun setupUI(states: CombinedLoadStates) {
        when(states.refresh) {
            is LoadState.Loading -> {
                isLoading = true
                binding.recyclerView.visibility = View.VISIBLE
                binding.swipeRefreshLayout.isRefreshing = true
                binding.emptyLayout.visibility = View.INVISIBLE
            }
            is LoadState.NotLoading -> {
                isLoading = false
                binding.swipeRefreshLayout.isRefreshing = false
                binding.emptyLayout.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
            }
            is LoadState.Error -> {
                isLoading = false
                binding.swipeRefreshLayout.isRefreshing = false
                binding.recyclerView.visibility = View.INVISIBLE
            }
        }
    }

    private fun addToPickupCalendar(lot: DashboardLot, day: LocationDay) {
        lifecycleScope.launch {
            val auction = try {
                AuctionGraphImpl().getAuction(lot.lot.auctionId, null)
            } catch (e: Exception) {
                // Rethrowing keeps coroutine cancellation working, while any other failure just
                // drops the calendar entry with no message.
                if (e is CancellationException) throw e
                return@launch
            }
            AuctionDaysUtils.addToPickupCalendar(requireContext(), lot.lot, auction.auctionFragment.name, lot.lotLocation.description, lot.lotLocation.location, day)
        }
    }

    private fun viewInMaps(location: Location) {
        AuctionDaysUtils.viewInMaps(requireContext(), location)
    }
}

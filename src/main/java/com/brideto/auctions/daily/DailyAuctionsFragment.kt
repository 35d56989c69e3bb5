/*
 * Shows daily auctions as a horizontal paged list inside a parent fragment, sharing that parent's
 * AuctionsViewModel. Once the view exists, paged data from the view model goes to the adapter, and
 * the adapter's load states decide whether the whole section is shown. A switch stored in default
 * shared preferences shows or hides only the list, and its stored state is reapplied each time the
 * view is created.
 */
package com.brideto.auctions.daily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.brideto.auctions.AuctionsViewModel
import com.brideto.auctions.model.AuctionSummary
import com.brideto.databinding.FragmentDailyBinding
import com.brideto.helpers.ImageServerHelperImpl
import com.brideto.home.isTablet
import com.brideto.home.logEvent
import com.brideto.home.setVisible
import com.brideto.home.analytics.Event
import com.brideto.ui.SpacingHorizontalDecoration
import kotlinx.coroutines.flow.collectLatest

class DailyAuctionsFragment : Fragment() {

    private lateinit var binding: FragmentDailyBinding
    /**
     * Scoped to the parent fragment, so this fragment and its parent share one view model
     * instance.
     */
    private val viewModel by viewModels<AuctionsViewModel>({ requireParentFragment() })
    /**
     * Lazy so that resources and lifecycle are first read in onCreateView, when the fragment is
     * attached.
     */
    private val adapter by lazy {
        DailyAuctionsAdapter(
            ::openAuction,
            ImageServerHelperImpl.newInstance(resources),
            lifecycle,
            true
        )
    }

    /**
     * Click callback for list items; logs the tap, then lets the view model handle the auction.
     */
    private fun openAuction(auction: AuctionSummary) {
        logEvent(Event("daily_auctions_open_auction"))
        viewModel.handleAuction(auction)
    }

    /**
     * Backed by default shared preferences and true when never set. Every assignment logs a switch
     * event.
     */
    private var show: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(PREF_KEY_SWITCH, true)
        set(value) {
            // Logged before the write and even when the value is unchanged.
            logEvent(Event("daily_auctions_switch", bundleOf("state" to if (value) "on" else "off")))
            PreferenceManager
                .getDefaultSharedPreferences(requireContext())
                .edit()
                .putBoolean(PREF_KEY_SWITCH, value)
                .apply()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDailyBinding.inflate(inflater, container, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingHorizontalDecoration(resources))
            // Phones snap to one item per swipe, while tablets scroll freely.
            if (!isTablet()) {
                PagerSnapHelper().attachToRecyclerView(this)
            }
        }
        // Set before the listener is attached, so restoring the stored state neither calls toggle
        // nor logs a switch event.
        binding.enableSwitch.isChecked = show
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            toggle(isChecked)
        }
        binding.linkTextView.isVisible = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the view model has no daily auctions source, the section is hidden instead of
        // observed.
        lifecycleScope.launchWhenResumed {
            viewModel.dailyAuctions?.observe(viewLifecycleOwner) {
                adapter.submitData(lifecycle, it)
            }
                ?: setVisible(false)
        }
        // Tied to the view lifecycle, so collection stops when the view is destroyed, and
        // collectLatest drops outdated states.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest {
                setupUI(it)
            }
        }

        // Applies the stored state to the list.
        binding.recyclerView.isVisible = show
    }

    /**
     * Hides only the list; the switch stays visible so it can be turned back on.
     */
    private fun toggle(isShown: Boolean) {
        show = isShown
        binding.recyclerView.isVisible = isShown
    }

    companion object {
        const val PREF_KEY_SWITCH = "show_daily_auctions"
    }

    /**
     * Only a finished refresh changes visibility: 0 items hides the section and 3 items shows it,
     * while Loading and Error leave it as it is.
     */
    private fun setupUI(loadStates: CombinedLoadStates) {
        when (loadStates.refresh) {
            is LoadState.NotLoading -> setVisible(adapter.itemCount > 0)
        }
    }
}

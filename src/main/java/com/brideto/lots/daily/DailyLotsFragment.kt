/*
 * Shows a horizontal strip of daily lots, nested in a parent fragment, with a switch that hides or
 * shows the list and a link to all daily lots. Paged lots come from a LotsViewModel shared with
 * the parent, and the adapter's load states decide whether the fragment shows at all. The switch
 * state is kept in default shared preferences. onCreateView must set binding before onViewCreated
 * calls toggle.
 */
package com.brideto.lots.daily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brideto.databinding.FragmentDailyBinding
import com.brideto.helpers.ImageServerHelperImpl
import com.brideto.home.analytics.Event
import com.brideto.home.isTablet
import com.brideto.home.logEvent
import com.brideto.home.setVisible
import com.brideto.lots.LotsAdapter
import com.brideto.lots.LotsViewModel
import com.brideto.lots.model.AzureLot
import com.brideto.managers.LotManagerImpl
import com.brideto.model.interfaces.LotRepresentable
import com.brideto.ui.LotListRenderManager
import com.brideto.ui.SpacingHorizontalDecoration
import kotlinx.coroutines.flow.collectLatest

class DailyLotsFragment : Fragment() {

    companion object {
        const val PREF_KEY_SWITCH = "show_daily_lots"
    }

    private lateinit var binding: FragmentDailyBinding
    /**
     * Scoped to the parent fragment so both share one instance; requireParentFragment throws if
     * this fragment is not nested.
     */
    internal val viewModel: LotsViewModel<AzureLot> by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Lazy because resources and lifecycle need an attached fragment; first access happens in
     * onCreateView.
     */
    private val adapter by lazy {
        LotsAdapter(
                lotManager = LotManagerImpl.getInstance(),
                imageHelper = ImageServerHelperImpl.newInstance(resources),
                onLotClick = {
                    logEvent(Event("daily_lots_open_lot"))
                    viewModel.handleLot(it)
                },
                isDailyLotsStyle = true,
                lifecycle = lifecycle
        ).apply { setViewMode(LotListRenderManager.ViewMode.COMPACT) }
    }

    /**
     * Each read goes to preferences, defaulting to true. Each write logs an event, including the
     * write-back from toggle(show) in onViewCreated.
     */
    private var show: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(PREF_KEY_SWITCH, true)
        set(value) {
            logEvent(Event("daily_lots_switch", bundleOf("state" to if (value) "on" else "off")))
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean(PREF_KEY_SWITCH, value).apply()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDailyBinding.inflate(inflater, container, false).apply {
            recyclerView.adapter = this@DailyLotsFragment.adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.addItemDecoration(SpacingHorizontalDecoration(recyclerView.resources))
            // Phones snap to one lot at a time; tablets scroll freely.
            if (!isTablet()) {
                PagerSnapHelper().attachToRecyclerView(recyclerView)
            }
            // Checked state is set before the listener is attached, so this initial value does not
            // call toggle.
            enableSwitch.isChecked = show
            enableSwitch.setOnCheckedChangeListener { _, isChecked -> toggle(isChecked) }
            linkTextView.setOnClickListener {
                logEvent(Event("daily_lots_show_all"))
                viewModel.showAllDailyLots()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If dailyLots is null, the whole fragment is hidden and the coroutine ends without
        // observing anything.
        lifecycleScope.launchWhenResumed {
            (viewModel.dailyLots ?: run {
                setVisible(false)
                return@launchWhenResumed
            }).observe(
                    viewLifecycleOwner,
                    { adapter.submitData(lifecycle, it as PagingData<LotRepresentable>) })

        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest cancels an unfinished setupUI when a newer load state arrives.
            adapter.loadStateFlow.collectLatest { loadStates: CombinedLoadStates ->
                setupUI(loadStates)
            }
        }
        toggle(show)
    }

    /**
     * Visibility changes only once refresh is NotLoading; Loading or Error return early and leave
     * it as it was. A finished refresh with 0 items hides the fragment, and one with 3 items shows
     * it.
     */
    private fun setupUI(loadStates: CombinedLoadStates) {
        val isVisible = when (loadStates.refresh) {
            is LoadState.NotLoading -> {
                adapter.itemCount > 0
            }
            else -> return
        }

        setVisible(isVisible)
    }

    /**
     * Only the list and link are hidden, so the switch stays available to turn them back on.
     */
    private fun toggle(show: Boolean) {
        this@DailyLotsFragment.show = show
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = visibility
        binding.linkTextView.visibility = visibility
    }
}

/*
 * Shows a paged list of lots from a subclass-supplied view model in a swipe-to-refresh list, with
 * a header for sort, filter and view mode. The adapter's refresh load state drives the screen:
 * loading shows the spinner, a finished load updates the count, arms a refresh timer for the next
 * closing lot and shows an empty status on zero items, and an error shows an error status. View
 * model observers feed the adapter, the header's filter and one-off status actions such as opening
 * a lot. Subclasses supply the view model and the tracked screen, and may override the state
 * handlers or the lot detail extras.
 */
package com.brideto.lots

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.preference.PreferenceManager
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.databinding.FragmentLotsBinding
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.helpers.ImageServerHelperImpl
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.lotdetail.api.LotDetailHandler
import com.brideto.lots.daily.DailyLotsDialogFragment
import com.brideto.lots.filter.FiltersFragment
import com.brideto.lots.sort.SortOptionAlertDialog
import com.brideto.managers.LotManagerImpl
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.model.interfaces.LotRepresentable
import com.brideto.snowplow.ScreenViewConvertible
import com.brideto.ui.FloatingHeaderVisibilityManager
import com.brideto.ui.LotListRenderManager
import com.brideto.ui.ViewModeStorageImpl
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

abstract class LotsFragment<T : LotRepresentable> :
    Fragment(),
    LotsHeaderView.Listener {

    abstract val viewModel: LotsViewModel<T>

    /**
     * Lazy, so resources and lifecycle are read only on first access, which happens in
     * onCreateView.
     */
    internal val adapter: LotsAdapter by lazy {
        LotsAdapter(
            lotManager = LotManagerImpl.getInstance(),
            imageServerHelper = ImageServerHelperImpl.newInstance(resources),
            onLotClick = { showLot(it) },
            lifecycle = lifecycle,
        )
    }
    private lateinit var renderManager: LotListRenderManager

    /**
     * Merged into every lot detail intent; null adds nothing.
     */
    open val lotDetailExtras: Bundle? = null

    /**
     * Held so that a new closing timer can cancel the previous one instead of stacking refreshes.
     */
    private var lotClosingJob: Job? = null

    private lateinit var binding: FragmentLotsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLotsBinding.inflate(inflater, container, false).apply {
            recyclerView.adapter = adapter

            recyclerView.addOnScrollListener(FloatingHeaderVisibilityManager { show ->
                binding.header.visibility = if (show) View.VISIBLE else View.GONE
            })
            // Pull-to-refresh reloads through the adapter, whose load states then reach setupUI.
            swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }
            swipeRefreshLayout.setColorSchemeResources(R.color.figma_primary)

            header.listener = this@LotsFragment
            header.setSortConfig(viewModel.sort)
            // Hidden until a load finishes; onNotLoading reveals it.
            header.visibility = View.GONE
        }
        // This must come after binding is assigned, because the render manager reads the
        // binding's views when it is created.
        renderManager = LotListRenderManager(
            binding.recyclerView,
            binding.header,
            adapter,
            ViewModeStorageImpl(
                PreferenceManager.getDefaultSharedPreferences(requireContext()),
                RemoteConfigManagerImpl,
            ),
        )
        renderManager.scrollToTop()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The casts rely on the view model's lots holding LotRepresentable items and its filter
        // emitting LotsHeaderView.Filter values; a null filter leaves the header's filter config
        // untouched.
        lifecycleScope.launchWhenResumed {
            with(viewModel) {
                lots.observe(viewLifecycleOwner) { pagingData ->
                    adapter.submitData(lifecycle, pagingData as PagingData<LotRepresentable>)
                }
                filter?.observe(viewLifecycleOwner) { config ->
                    binding.header.filterConfig = config as LotsHeaderView.Filter
                }
                status.observe(viewLifecycleOwner) { handleStatus(it) }
            }
        }

        // collectLatest drops work on an older load state when a newer one arrives, and collection
        // ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest { loadState ->
                setupUI(loadState)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.trackScreen(getScreen())
    }

    override fun onSortClick() {
        // With no sort configured, the sort button does nothing.
        val sort = viewModel.sort ?: return
        SortOptionAlertDialog(requireContext(), sort.selectedOption, sort.options) {
            sort.onSelected(it)
        }.show()
    }

    override fun onFilterClick() {
        FiltersFragment().show(childFragmentManager, "FILTERS")
    }

    override fun onToggleClick() {
        renderManager.toggleViewMode()
        // Copied back so the header's toggle reflects the mode just switched to.
        binding.header.viewMode = renderManager.currentViewMode
    }

    open fun onLoading() {
        binding.apply {
            statusLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            swipeRefreshLayout.isRefreshing = true
        }
    }

    open fun onNotLoading() {
        binding.apply {
            // The timer sees only the items loaded so far.
            startLotClosingTimer(adapter.snapshot())
            swipeRefreshLayout.isRefreshing = false
            setLotCount(adapter.itemCount)

            header.visibility = View.VISIBLE

            // With zero items, the header shown above is hidden again by onEmptyLots.
            if (adapter.itemCount == 0) onEmptyLots()
        }
    }

    open fun onError() {
        binding.apply {
            header.visibility = View.GONE
            swipeRefreshLayout.isRefreshing = false
            statusLayout.visibility = View.VISIBLE
            statusLayout.setErrorStatus()
            // INVISIBLE keeps the list's layout space while the error status covers it.
            recyclerView.visibility = View.INVISIBLE
        }
    }

    open fun onEmptyLots() {
        binding.apply {
            header.visibility = View.GONE
            // The list is left visible, just empty.
            statusLayout.setOKStatus()
            statusLayout.visibility = View.VISIBLE
        }
    }

    open fun setLotCount(count: Int) {
        binding.header.lotCount = count
    }

    /**
     * Sends the lot itself, and when it is among the loaded items also fills the shared
     * LotDetailHandler.detailLots with all loaded lots and passes the lot's index in that list.
     * The lot must be Serializable or the cast throws.
     */
    fun showLot(lot: LotRepresentable) {
        val intent = Intent(requireContext(), LotDetailActivity::class.java).apply {
            putExtra("lotToShow", lot as Serializable)
            lotDetailExtras?.let { this.putExtras(it) }

            val mappedLots = adapter.snapshot().filterNotNull()
            val position = mappedLots.indexOf(lot)
            // When the lot is not among the loaded items, detailLots keeps its previous contents
            // and no position extra is sent.
            if (position != -1) {
                LotDetailHandler.detailLots.clear()
                LotDetailHandler.detailLots.addAll(mappedLots)

                putExtra("selectedLotToShow", position)
            }
        }
        startActivity(intent)
    }

    /**
     * Only the refresh state is checked, so append or prepend loads at the list ends never toggle
     * the spinner or the status layout.
     */
    private fun setupUI(loadState: CombinedLoadStates) = when (loadState.refresh) {
        is LoadState.Loading -> onLoading()
        is LoadState.NotLoading -> onNotLoading()
        is LoadState.Error -> onError()
    }

    // Refreshes the list a few seconds after the earliest visible lot closes.
    private fun startLotClosingTimer(lots: ItemSnapshotList<LotRepresentable>) {
        val nextClose = AuctionAndLotHelper.minSecondsToLotFinish(lots.filterNotNull())
        // A result of zero or less starts no timer and leaves any earlier timer running.
        if (nextClose <= 0) return
        lotClosingJob?.cancel()
        // Runs on the fragment's scope rather than the view's, so it lasts until the fragment is
        // destroyed.
        lotClosingJob = lifecycleScope.launchWhenCreated {
            // Example: a nearest close in 30 seconds gives a delay of (30 + 5) × 1000 = 35000 ms
            // before the refresh.
            delay((nextClose + 5) * 1_000L)
            adapter.refresh()
        }
    }

    private fun handleStatus(status: LotsViewModel.Status) {
        // Any other status is ignored.
        when (status) {
            is LotsViewModel.Status.HardReset -> renderManager.scrollToTop()
            is LotsViewModel.Status.OpenLot -> showLot(status.lot)
            LotsViewModel.Status.ShowAllDaily -> {
                DailyLotsDialogFragment().show(childFragmentManager, "DAILY_LOTS")
            }
            else -> Unit
        }
    }

    /**
     * Reported through BaseActivity.trackScreen on every resume.
     */
    abstract fun getScreen(): ScreenViewConvertible
}

/*
 * Shows a paged list of lots. The view model's paged lots go into one shared adapter, and the
 * adapter's refresh state drives the overridable hooks. After each finished load, a timer is set
 * to reload the repository just after the soonest lot closes. A filter change sets resetPending,
 * which is used up by the next finished refresh, so resetList runs after onNotLoading. The
 * fragment listens on EventBus only between onResume and onPause, so currency changes redraw the
 * rows only while the fragment is resumed.
 */
package com.brideto.lots

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.auction.view.LotCellTimeFormatterImpl
import com.brideto.auctions.model.Auction
import com.brideto.events.PreferredCurrencyUpdated
import com.brideto.fragments.logEvent
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.helpers.DateTimeHelper
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.filter.FilterConfig
import com.brideto.lots.filter.RadiusRangeFilterConfig
import com.brideto.lots.sort.SortSettings
import com.brideto.managers.TipsManagerImpl
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl
import com.brideto.mylots.manager.MyLotsManagerImpl
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class LotsBaseFragment : Fragment() {
    /**
     * Holds the one pending closing timer; a new timer cancels the previous one first.
     */
    private var lotClosingJob: Job? = null

    /** Set when a sort or filter is applied or cleared, so the list starts at its first row once the new lots are in. */
    private var resetPending = false

    abstract val repository: LotsRepository
    abstract val sortSettings: SortSettings?

    open val lotDetailExtras: Bundle? = null

    abstract val analyticsPrefix: String

    abstract val lotDetailsTrackingSource: LotDetailsTrackingSource

    private val eventBus by lazy {
        EventBus.getDefault()
    }

    /**
     * The factory reads repository and sortSettings on first access, which happens in
     * onViewCreated, so subclasses must have both ready by then.
     */
    protected val viewModel: LotsViewModel by viewModels {
        LotsViewModelFactory(repository, sortSettings)
    }

    /**
     * Tied to the fragment's lifecycle, not a view's, because one adapter serves every view the
     * fragment creates.
     */
    protected val adapter by lazy {
        LotsAdapter(
            MyLotsManagerImpl,
            TipsManagerImpl,
            LotCellTimeFormatterImpl(resources, DateTimeHelper),
            ::onLotClick,
            ::onFavoriteChanged,
            ::auctionContext,
            this,
            MultiCurrencyRepositoryImpl
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If filter is null, nothing is observed. Every emission sets resetPending, including the
        // value LiveData replays to each new view's observer.
        viewModel.filter?.observe(
            viewLifecycleOwner,
        ) {
            setFilterConfig(it)
            resetPending = true
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the pending submit when newer paging data arrives. The
            // fragment's lifecycle is passed, matching the adapter, which outlives each view.
            viewModel.lots.collectLatest {
                adapter.submitData(lifecycle, it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadState ->
                setupUI(loadState)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.radius.collectLatest { radius ->
                setRadiusConfig(radius)
            }
        }

        // Attaches the view model to the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
    }

    open fun resetList() {
    }

    open fun onLoading() {
    }

    open fun onNotLoading() {
        // The same snapshot sets the closing timer and the view model subscription. onEmptyLots
        // runs only when there are no items.
        startLotClosingTimer(adapter.snapshot())
        setLotCount(adapter.itemCount)
        viewModel.subscribe(adapter.snapshot())

        if (adapter.itemCount == 0) {
            onEmptyLots()
        }
    }

    open fun onEmptyLots() {
    }

    open fun onError() {
    }

    open fun onLotClick(lot: Lot) {
        showLot(lot)
    }

    private fun showLot(lot: Lot) {
        val context = requireContext()

        val intent = LotDetailActivity.newInstance(
            context,
            lot,
            lotDetailExtras,
            lotDetailsTrackingSource
        )

        startActivity(intent)

        // Log event to analytics
        val event = BasicEvent(
            "${analyticsPrefix}_view_lot",
            mapOf(
                "hours_to_close" to ChronoUnit.HOURS.between(LocalDateTime.now(), lot.endDate)
            )
        )
        logEvent(event)
    }

    fun onFavoriteChanged(isFavorite: Boolean) {
        // Log event to analytics
        val event = if (isFavorite) BasicEvent("${analyticsPrefix}_favorite")
        else BasicEvent("${analyticsPrefix}_unfavorite")
        logEvent(event)
    }

    open fun setLotCount(count: Int) {
    }

    open fun setFilterConfig(config: FilterConfig) {
    }

    open fun setRadiusConfig(config: RadiusRangeFilterConfig?) {
    }

    private fun setupUI(combinedLoadState: CombinedLoadStates) {
        // Only the refresh state is checked; append and prepend loading do not reach these hooks.
        when (combinedLoadState.refresh) {
            is LoadState.Loading -> {
                onLoading()
            }
            is LoadState.NotLoading -> {
                onNotLoading()
                // The flag is cleared here, so later refreshes from paging or the closing timer
                // keep the current position.
                if (resetPending) resetList().also { resetPending = false }
            }
            is LoadState.Error -> {
                onError()
            }
        }
    }

    private fun startLotClosingTimer(snapshot: ItemSnapshotList<Lot>) {
        // Null entries are placeholders not yet loaded, and they are left out of the minimum.
        val snapshotList = snapshot.filterNotNull()
        val duration = AuctionAndLotHelper.minSecondsToLotFinish(snapshotList)
        // A result of zero or less starts no timer and leaves any earlier timer running.
        if (duration <= 0) {
            return
        }

        lotClosingJob?.cancel()

        lotClosingJob = viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled on pause and restarted on resume, so the full wait starts
            // again each time. For example, 60 seconds waits 65,000 ms.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(Duration.ofSeconds(duration).toMillis() + 5000)
                // The refresh that follows reaches onNotLoading again, which sets the timer for
                // the next closing lot.
                viewModel.refreshRepository()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        eventBus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        eventBus.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PreferredCurrencyUpdated) {
        // Rebinds every row so prices show in the newly chosen currency.
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns null by default; the adapter calls this to get the auction context that subclasses
     * may supply.
     */
    open fun auctionContext(): Auction? {
        return null
    }
}

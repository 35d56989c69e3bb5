/*
 * Shows paged DashboardLot items in MyLotViewHolder cells, and tells entries apart by lot id and
 * by six bid and status fields. Every holder that is created or bound is kept in a shared map.
 * While the lifecycle owner is resumed, a coroutine calls setupTime on each holder in the map once
 * a second. While the adapter is attached to a RecyclerView, InstantBiddingEvents push the enabled
 * flag to the same holders. Cell clicks with a null item are dropped, and favourite toggles go
 * through the lots manager before reaching the caller.
 */
package com.brideto.mylots

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brideto.auction.view.LotCellTimeFormatter
import com.brideto.auctions.model.Location
import com.brideto.auctions.model.LocationDay
import com.brideto.databinding.ItemMyLotBinding
import com.brideto.events.InstantBiddingEvent
import com.brideto.lotdetail.model.Lot
import com.brideto.multicurrency.repository.MultiCurrencyRepository
import com.brideto.mylots.manager.MyLotsManager
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.view.MyLotViewHolder

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyLotsAdapter(
    private val myLotsManager: MyLotsManager,
    private val timeFormatter: LotCellTimeFormatter,
    private val instantBidding: () -> Boolean,
    private val onLotClick: (DashboardLot) -> Unit,
    private val onFavoriteClick: (Boolean) -> Unit,
    private val onPlaceBidClick: (DashboardLot) -> Unit,
    private val onDateClick: (DashboardLot, LocationDay) -> Unit,
    private val onLocationClick: (Location) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val showCollectionCalendar: Boolean,
    private val minTitleLines: Int = 1,
    private val multiCurrencyRepository: MultiCurrencyRepository
) : PagingDataAdapter<DashboardLot, MyLotViewHolder>(object : DiffUtil.ItemCallback<DashboardLot>() {
    /**
     * Only these six fields count as content, so a change to any other field of a lot with the
     * same id dispatches no change and the cell is not rebound.
     */
    override fun areContentsTheSame(oldItem: DashboardLot, newItem: DashboardLot): Boolean {
        return oldItem.lot.bidCount == newItem.lot.bidCount &&
            oldItem.lot.endDate == newItem.lot.endDate &&
            oldItem.lot.latestBidAmount == newItem.lot.latestBidAmount &&
            oldItem.lot.status == newItem.lot.status &&
            oldItem.bidStatus == newItem.bidStatus &&
            oldItem.isBiddingRestricted == newItem.isBiddingRestricted
    }

    /**
     * Identity is the lot id alone, so a new entry with the same id is treated as the old item
     * changed or moved.
     */
    override fun areItemsTheSame(oldItem: DashboardLot, newItem: DashboardLot): Boolean {
        return oldItem.lot.id == newItem.lot.id
    }
}) {

    // Holds every holder this adapter has bound and not yet recycled, keyed by hashCode. The countdown loop and
    // instant-bidding events reach each one through this map, guarded by its own lock.
    private val holders = SparseArray<MyLotViewHolder>()

    init {
        // repeatOnLifecycle cancels its block when the owner drops below RESUMED and starts it
        // again on each resume. The endless loop therefore runs only while the screen is resumed
        // and ends with the owner's scope.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                updateCountdowns()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyLotViewHolder {
        // Click handlers are passed as method references, so this adapter drops null items before
        // the outer callbacks run.
        val holder = MyLotViewHolder(
            ::handleFavoriteClick,
            ::handleClick,
            ::handlePlaceBidClick,
            ::handleDateClick,
            onLocationClick,
            ItemMyLotBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            timeFormatter,
            null,
            showCollectionCalendar,
            false,
            minTitleLines,
            multiCurrencyRepository
        )

        // The holder is registered at creation, so it gets ticks and instant-bidding events even
        // before its first bind.
        synchronized(holders) {
            holders.put(holder.hashCode(), holder)
        }

        return holder
    }

    override fun onBindViewHolder(holder: MyLotViewHolder, position: Int) {
        val item = getItem(position)
        // getItem may return null for a paging placeholder, and in that case a null id and a null
        // item are passed on. instantBidding is read on every bind, so each cell gets the current
        // flag.
        val isFavorite = myLotsManager.isLotFavorite(item?.lot?.id)
        holder.bindWithDashboardLot(item, isFavorite, instantBidding())

        // This re-adds a holder reused after onViewRecycled removed it. A put with the same key
        // only replaces the entry.
        synchronized(holders) {
            holders.put(holder.hashCode(), holder)
        }
    }

    override fun onViewRecycled(holder: MyLotViewHolder) {
        super.onViewRecycled(holder)

        holder.clearLot()

        synchronized(holders) {
            holders.remove(holder.hashCode())
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Events arrive only between attach and detach. EventBus throws if the same subscriber
        // registers twice without unregistering.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        EventBus.getDefault().unregister(this)
    }

    // Refreshes every bound countdown once per second until cancelled
    private suspend fun updateCountdowns() {
        while (true) {
            // Holding the lock for the whole pass stops bind and recycle from changing the map
            // mid-loop. The delay sits outside the lock, so the lock is not held while suspended.
            synchronized(holders) {
                for (i in 0 until holders.size()) {
                    holders.valueAt(i).setupTime()
                }
            }

            delay(1000)
        }
    }

    private fun handleDateClick(dashboardLot: DashboardLot?, locationDay: LocationDay) {
        dashboardLot?.let { onDateClick(it, locationDay) }
    }

    private fun handleClick(viewModel: DashboardLot?) {
        viewModel?.let { onLotClick(it) }
    }

    private fun handleFavoriteClick(lot: Lot?, desiredFavoriteState: Boolean) {
        // The caller hears the requested state from the lambda handed to setLotFavorite, not a
        // state read back from the manager.
        myLotsManager.setLotFavorite(lot, null, desiredFavoriteState) {
            onFavoriteClick(desiredFavoriteState)
        }
    }

    private fun handlePlaceBidClick(viewModel: DashboardLot?) {
        viewModel?.let { onPlaceBidClick(it) }
    }

    // MAIN delivery matches the countdown loop, which runs on lifecycleScope's main dispatcher, so
    // both touch views only on the main thread.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InstantBiddingEvent) {
        synchronized(holders) {
            for (i in 0 until holders.size()) {
                holders.valueAt(i).setupInstantBid(event.enabled)
            }
        }
    }
}

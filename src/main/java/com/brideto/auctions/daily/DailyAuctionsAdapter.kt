/*
 * Pages auction summaries into daily item cells and tracks which cells are currently bound. A
 * coroutine tied to the given lifecycle calls setupTime on every tracked cell once per second.
 * Binding adds a cell, recycling removes it, and both lock the same map that the loop reads. A
 * selected cell's auction reaches the click callback only when it is non-null.
 */
package com.brideto.auctions.daily

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.brideto.R
import com.brideto.auctions.model.AuctionSummary
import com.brideto.helpers.ImageServerHelper
import com.brideto.ui.cells.AuctionItemCell
import kotlinx.coroutines.delay

class DailyAuctionsAdapter(
        private val onAuctionClick: (AuctionSummary) -> Unit,
        private val imageServerHelper: ImageServerHelper,
        lifecycle: Lifecycle,
        private val wrapWidth: Boolean
) : PagingDataAdapter<AuctionSummary, AuctionItemCell>(object : DiffUtil.ItemCallback<AuctionSummary>() {
    /**
     * Matching by id lets a changed auction be updated in place rather than removed and
     * reinserted.
     */
    override fun areItemsTheSame(oldItem: AuctionSummary, newItem: AuctionSummary): Boolean = oldItem.id == newItem.id
    /**
     * Contents count as equal only when the items are equal, so an item whose other fields change
     * is rebound.
     */
    override fun areContentsTheSame(oldItem: AuctionSummary, newItem: AuctionSummary): Boolean = oldItem == newItem
}), AuctionItemCell.Listener {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuctionItemCell =
            AuctionItemCell(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_daily, parent, false), this, imageServerHelper, wrapWidth)

    // Keyed by each cell's hashCode, so binding the same cell again overwrites its entry.
    private val holders = SparseArray<AuctionItemCell>()

    init {
        // launchWhenResumed suspends the loop while the lifecycle is below RESUMED and cancels it
        // on destroy.
        lifecycle.coroutineScope.launchWhenResumed {
            updateCountdowns()
        }
    }

    override fun onBindViewHolder(holder: AuctionItemCell, position: Int) {
        holder.bindWithAuction(getItem(position))
        synchronized (holders) {
            holders.put(holder.hashCode(), holder)
        }
    }

    override fun onViewRecycled(holder: AuctionItemCell) {
        super.onViewRecycled(holder)
        synchronized (holders) {
            // After removal, the loop no longer ticks this cell.
            holders.remove(holder.hashCode())
        }
    }

    override fun onSelected(auction: AuctionSummary?) {
        if (auction != null) {
            onAuctionClick(auction)
        }
    }

    // Refreshes the countdown of every bound cell once per second.
    private suspend fun updateCountdowns() {
        while (true) {
            synchronized (holders) {
                for (i in 0 until holders.size()) {
                    val holder = holders.valueAt(i)
                    holder.setupTime(true)
                }
            }
            // The wait happens outside the lock, so binding and recycling are not blocked during
            // it.
            delay(1000L)
        }
    }
}

/*
 * A paging RecyclerView adapter that turns a stream of auction and date-header items into rows,
 * inflating one of four row layouts. getItemViewType picks a layout id from the item kind and
 * position, onCreateViewHolder inflates the matching binding and cell, and onBindViewHolder fills
 * the cell and records auction cells in a shared SparseArray. A coroutine started in init walks
 * that array once a second while the lifecycle owner is resumed, calling setupTime on each cell.
 * The RecyclerView captured on attach lets promo cells check whether the list scrolls
 * horizontally.
 */
package com.brideto.auctions

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.auctions.model.Auction
import com.brideto.auctions.view.AuctionCellTimeFormatter
import com.brideto.auctions.view.AuctionItemCell
import com.brideto.auctions.view.AuctionItemInappBlockCell
import com.brideto.auctions.view.AuctionItemNormalCell
import com.brideto.auctions.view.AuctionItemPromoCell
import com.brideto.databinding.ItemAuctionBinding
import com.brideto.databinding.ItemAuctionFeaturedBinding
import com.brideto.databinding.ItemAuctionHeaderBinding
import com.brideto.databinding.ItemAuctionInappBlockBinding
import com.brideto.helpers.DateTimeHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With the default Int.MAX_VALUE multiplier, no position below Int.MAX_VALUE qualifies for an
 * in-app block row.
 */
open class AuctionsAdapter(
    private val onAuctionClick: (Auction) -> Unit,
    private val timeFormatter: AuctionCellTimeFormatter,
    private val lifecycleOwner: LifecycleOwner,
    private val wrapWidth: Boolean,
    private val inAppBlockPositionMultiplier: Int = Int.MAX_VALUE
) : PagingDataAdapter<AuctionAdapterItem, RecyclerView.ViewHolder>(AuctionAdapterItemComparator) {

    /**
     * Null until onAttachedToRecyclerView runs; while null, promo cells skip the horizontal
     * static-height check.
     */
    private var recyclerView: RecyclerView? = null

    inner class HeaderViewHolder(val binding: ItemAuctionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Bound cells whose countdowns are refreshed every second
    private val holders = SparseArray<AuctionItemCell>()

    init {
        /**
         * repeatOnLifecycle cancels the endless updateCountdowns loop when the owner leaves
         * RESUMED and starts it again on the next resume.
         */
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                updateCountdowns()
            }
        }
    }

    object AuctionAdapterItemComparator : DiffUtil.ItemCallback<AuctionAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: AuctionAdapterItem,
            newItem: AuctionAdapterItem
        ): Boolean {
            // Because this is always false, DiffUtil never pairs an old item with a new one, so
            // areContentsTheSame is not consulted and changed lists are applied as removals plus
            // insertions.
            return false
        }

        override fun areContentsTheSame(
            oldItem: AuctionAdapterItem,
            newItem: AuctionAdapterItem
        ): Boolean {
            // Two auction items count as unchanged when their approved lot count, start date and
            // end date all match; other auction fields are not compared.
            val auctionItemsComparedByApprovedLots = oldItem is AuctionAdapterItem.AuctionItem &&
                    newItem is AuctionAdapterItem.AuctionItem &&
                    oldItem.auction.approvedLotCount == newItem.auction.approvedLotCount &&
                    oldItem.auction.startDate == newItem.auction.startDate &&
                    oldItem.auction.endDate == newItem.auction.endDate

            // Header items are compared only by dayOfYear of their date.
            val headerItemsComparedByDate = oldItem is AuctionAdapterItem.HeaderItem &&
                    newItem is AuctionAdapterItem.HeaderItem &&
                    oldItem.date.dayOfYear == newItem.date.dayOfYear

            return auctionItemsComparedByApprovedLots || headerItemsComparedByDate
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout resource id returned by getItemViewType; any other id throws.
        return when (viewType) {
            R.layout.item_auction_header -> {
                val binding = ItemAuctionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return HeaderViewHolder(binding)
            }
            R.layout.item_auction_featured -> {
                val binding = ItemAuctionFeaturedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                val cell = AuctionItemPromoCell(
                    onClick = onAuctionClick,
                    binding = binding,
                    timeFormatter = timeFormatter,
                    wrapWidth = wrapWidth,
                )

                return cell
            }
            R.layout.item_auction_inapp_block -> {
                val binding = ItemAuctionInappBlockBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                val cell = AuctionItemInappBlockCell(
                    onClick = onAuctionClick,
                    binding = binding,
                    timeFormatter = timeFormatter,
                    wrapWidth = wrapWidth
                )
                    .apply {
                        // inAppBlock may be null, in which case these settings are skipped; they
                        // are applied once at creation, before any bind.
                        inAppBlock?.apply {
                            deferredLoad = true
                            placeholderId = "auctions_list_banner"
                        }
                    }

                return cell
            }
            R.layout.item_auction -> {
                val binding = ItemAuctionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                val cell = AuctionItemNormalCell(
                    onClick = onAuctionClick,
                    binding = binding,
                    timeFormatter = timeFormatter,
                    wrapWidth = wrapWidth
                )

                return cell
            }
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder, and then neither branch below binds anything.
        val item = getItem(position)

        if (item is AuctionAdapterItem.AuctionItem) {
            (holder as? AuctionItemCell)?.let { cell ->
                cell.bindWithAuction(item.auction)
                // Cells are keyed by hashCode, so rebinding the same cell overwrites its own entry
                // and each cell is held at most once; the lock keeps the countdown loop from
                // iterating while the array is modified.
                synchronized(holders) {
                    this.holders.put(cell.hashCode(), cell)
                }
            }
            (holder as? AuctionItemInappBlockCell)?.let { cell ->
                cell.bindWithAuction(item.auction)
                synchronized(holders) {
                    this.holders.put(cell.hashCode(), cell)
                }
            }
            (holder as? AuctionItemPromoCell)?.run {
                bindWithAuction(item.auction)

                // Only images at indices 1 to 3 are passed, skipping the first; getOrNull fills
                // missing slots with null, so a list of two gives (image 1, null, null). A null or
                // one-image list falls back to poster mode.
                item.auction.lotImages?.takeIf { it.size > 1 }?.let {
                    setupPosterMode(false)
                    setupLotImages(
                        it.getOrNull(1),
                        it.getOrNull(2),
                        it.getOrNull(3),
                        item.auction.approvedLotCount.toLong()
                    )
                } ?: setupPosterMode(true)

                (recyclerView?.layoutManager as? LinearLayoutManager)?.let {
                    // Horizontally scrolling lists get a static cell height.
                    if (it.canScrollHorizontally()) {
                        setupAsStaticHeight()
                    }
                }

                synchronized(holders) {
                    // The qualified this is needed because inside run the receiver is the cell,
                    // not the adapter.
                    this@AuctionsAdapter.holders.put(hashCode(), this)
                }
            }
        } else if (item is AuctionAdapterItem.HeaderItem) {
            (holder as HeaderViewHolder).binding.apply {
                textView.text = DateTimeHelper.getRelativeDateString(item.date, root.resources)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // peek is used instead of getItem so computing the view type does not trigger page
        // loading.
        return when (peek(position)) {
            is AuctionAdapterItem.AuctionItem -> {
                // Position counts header rows too. With a multiplier of 5, auction items at
                // positions 5, 10 and 15 become in-app blocks; position 0 never does, and
                // wrapWidth turns them off entirely.
                if (position != 0 &&
                    position % inAppBlockPositionMultiplier == 0 &&
                    !wrapWidth
                ) {
                    R.layout.item_auction_inapp_block
                } else {
                    R.layout.item_auction
                }
            }
            is AuctionAdapterItem.HeaderItem -> R.layout.item_auction_header
            // A not-yet-loaded placeholder gets the normal auction layout.
            null -> R.layout.item_auction
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Kept so onBindViewHolder can read the layout manager.
        this.recyclerView = recyclerView
    }

    private suspend fun updateCountdowns() {
        // The loop ends only when the coroutine is cancelled, which takes effect at delay.
        while (true) {
            // setupTime runs under the same lock as the puts in onBindViewHolder, so the array
            // cannot change mid-iteration.
            synchronized(holders) {
                holders.forEach { _, value ->
                    value.setupTime()
                }
            }
            delay(1000)
        }
    }
}

/*
 * Feeds paged Lot items into a RecyclerView, picking one of three cell layouts from the current
 * view mode and keeping favorite state and countdowns current. The adapter registers itself with
 * the owner's lifecycle, so it listens for FavoriteEvent on the EventBus between onCreate and
 * onDestroy. While the owner is resumed, it ticks every live holder about once a second. Holders
 * enter a shared SparseArray when created or bound and leave it when recycled, and the ticking
 * loop walks that array. Favorite taps go through MyLotsManager, whose completion callback records
 * a pending per-lot state that later bindings pass alongside the stored favorite flag.
 */
package com.brideto.lots

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.brideto.auction.view.LotCellTimeFormatter
import com.brideto.auction.view.LotViewGridHolder
import com.brideto.auction.view.LotViewHolder
import com.brideto.auction.view.LotViewListHolder
import com.brideto.auction.view.LotViewPosterHolder
import com.brideto.auctions.model.Auction
import com.brideto.databinding.ItemLotGridBinding
import com.brideto.databinding.ItemLotListBinding
import com.brideto.databinding.ItemLotPosterBinding
import com.brideto.events.FavoriteEvent
import com.brideto.lotdetail.model.Lot
import com.brideto.managers.TipsManager
import com.brideto.multicurrency.repository.MultiCurrencyRepository
import com.brideto.mylots.manager.MyLotsManager
import com.brideto.ui.LotListRenderManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.properties.Delegates

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * auctionContext is called at each favorite tap rather than read once, so MyLotsManager receives
 * whatever auction the caller returns at that moment; tipsManager and onFavoriteClick may be null.
 */
class LotsAdapter(
    private val myLotsManager: MyLotsManager,
    private val tipsManager: TipsManager? = null,
    private val timeFormatter: LotCellTimeFormatter,
    private val onLotClick: (Lot) -> Unit,
    private val onFavoriteClick: ((Boolean) -> Unit)? = null,
    private val auctionContext: () -> Auction?,
    private val lifecycleOwner: LifecycleOwner,
    private val multiCurrencyRepository: MultiCurrencyRepository,
) : PagingDataAdapter<Lot, LotViewHolder>(
    object : DiffUtil.ItemCallback<Lot>() {
        /**
         * Row identity is the lot id, so a lot keeps its row across pages and is rebound only when
         * areContentsTheSame reports a difference.
         */
        override fun areItemsTheSame(oldItem: Lot, newItem: Lot): Boolean {
            return oldItem.id == newItem.id
        }

        /* Same item whose bid count, end date and latest bid amount are unchanged. */
        override fun areContentsTheSame(oldItem: Lot, newItem: Lot): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.bidCount == newItem.bidCount &&
                    oldItem.endDate == newItem.endDate &&
                    oldItem.latestBidAmount == newItem.latestBidAmount
        }
    },
), DefaultLifecycleObserver, LotListRenderManager.Listener {

    // Every assignment, even of the same mode, calls notifyDataSetChanged, so all rows are rebound
    // and getItemViewType reports the new layout.
    var viewMode: LotListRenderManager.ViewMode by Delegates.observable(LotListRenderManager.ViewMode.LIST) { _, _, _ -> notifyDataSetChanged() }

    // Keyed by holder hashCode; updateCountdowns reads it while holding a lock on this array.
    private val viewHolders: SparseArray<LotViewHolder> = SparseArray()
    // Maps a lot id to the favorite state set by a tap in this list; entries persist across
    // rebinding until clearFavoriteMutations is called.
    private val favoriteMutations: MutableMap<String, Boolean> = mutableMapOf()

    init {
        // Adding the observer dispatches lifecycle events up to the owner's current state, so
        // onCreate still registers with the EventBus when the adapter is built after the owner was
        // created.
        lifecycleOwner.lifecycle.addObserver(this)

        lifecycleOwner.lifecycleScope.launch {
            // The countdown loop runs only while the owner is at least RESUMED; leaving that state
            // cancels it at its next delay, and resuming starts a fresh loop.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                updateCountdowns()
            }
        }
    }

    fun clearFavoriteMutations() {
        favoriteMutations.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotViewHolder {
        // viewType is the ordinal from getItemViewType, so it maps straight back to a mode; for
        // example, the GRID ordinal yields a grid holder.
        val viewMode = LotListRenderManager.ViewMode.values()[viewType]

        val holder = when (viewMode) {
            LotListRenderManager.ViewMode.LIST -> {
                LotViewListHolder(
                    binding = ItemLotListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    lotCellTimeFormatter = timeFormatter,
                    tipsManager = tipsManager,
                    multiCurrencyRepository = multiCurrencyRepository,
                    onClick = onLotClick,
                    onFavoriteClick = ::handleFavoriteClick,
                    wrapWidth = false,
                )
            }

            LotListRenderManager.ViewMode.GRID,
            LotListRenderManager.ViewMode.HORIZONTAL -> {
                // GRID and HORIZONTAL share the grid layout, and only HORIZONTAL asks the holder
                // to wrap its width.
                LotViewGridHolder(
                    binding = ItemLotGridBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    lotCellTimeFormatter = timeFormatter,
                    tipsManager = tipsManager,
                    multiCurrencyRepository = multiCurrencyRepository,
                    onClick = onLotClick,
                    onFavoriteClick = ::handleFavoriteClick,
                    wrapWidth = viewMode == LotListRenderManager.ViewMode.HORIZONTAL,
                )
            }

            LotListRenderManager.ViewMode.POSTER -> {
                LotViewPosterHolder(
                    binding = ItemLotPosterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    lotCellTimeFormatter = timeFormatter,
                    tipsManager = tipsManager,
                    multiCurrencyRepository = multiCurrencyRepository,
                    onClick = onLotClick,
                    onFavoriteClick = ::handleFavoriteClick,
                    wrapWidth = false,
                )
            }
        }

        // Holders are keyed by hashCode; a holder is removed when recycled and added again when
        // bound, so only holders in use receive setupTime ticks.
        viewHolders.put(holder.hashCode(), holder)

        return holder
    }

    override fun onBindViewHolder(holder: LotViewHolder, position: Int) {
        val lot = getItem(position)
        // A null item, such as a placeholder, is bound as not favorite, and the mutation lookup
        // with a null key yields null.
        val isMine = lot != null && myLotsManager.isLotFavorite(lot.id)

        /* Favorite change made from this list that is not yet reflected elsewhere, if any. */
        val updatedIsMine = favoriteMutations[lot?.id]

        // Re-adding on bind restores a holder that was removed in onViewRecycled and then reused,
        // so it resumes receiving ticks.
        viewHolders.put(holder.hashCode(), holder)

        holder.bindWithLot(
            newLot = lot,
            favorite = isMine,
            tempFavoriteMutation = updatedIsMine,
        )
    }

    override fun onViewRecycled(holder: LotViewHolder) {
        super.onViewRecycled(holder)

        viewHolders.remove(holder.hashCode())
    }

    // Every position reports the same type, so the adapter shows one layout at a time.
    override fun getItemViewType(position: Int) = viewMode.ordinal

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        EventBus.getDefault().unregister(this)
    }

    override fun onViewModeChanged(viewMode: LotListRenderManager.ViewMode) {
        this.viewMode = viewMode
        // Compact time text is used only in GRID mode; the formatter is shared by every holder, so
        // the change reaches all cells on their next bind or tick.
        timeFormatter.compactMode = viewMode == LotListRenderManager.ViewMode.GRID
        notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FavoriteEvent) {
        // Rebinding all rows makes each one reread its favorite flag from MyLotsManager.
        notifyDataSetChanged()
    }

    /* Private */

    private fun handleFavoriteClick(lot: Lot, desiredFavoriteState: Boolean) {
        /* Toggles the pending record for this lot: an existing record is dropped,
         * otherwise the desired state is stored. */
        myLotsManager.setLotFavorite(
            lot = lot,
            auction = auctionContext(),
            favorite = desiredFavoriteState,
        ) {
            // Example: tapping to favorite stores true; tapping again before the map is cleared
            // removes the entry instead of storing false, so the row falls back to MyLotsManager's
            // own flag.
            if (favoriteMutations.contains(lot.id)) {
                favoriteMutations.remove(lot.id)
            } else {
                favoriteMutations[lot.id] = desiredFavoriteState
            }

            // The value passed to the completion callback is looked up in the current page
            // snapshot to pick the row to refresh; the caller's onFavoriteClick then receives the
            // requested state.
            notifyItemChanged(snapshot().indexOf(it))
            onFavoriteClick?.invoke(desiredFavoriteState)
        }
    }

    private suspend fun updateCountdowns() {
        // The loop ends only through coroutine cancellation, which delay observes between passes.
        while (true) {
            synchronized(viewHolders) {
                // Each pass calls setupTime on every holder currently registered, regardless of
                // its position.
                for (i in 0 until viewHolders.size()) {
                    viewHolders.keyAt(i)
                    viewHolders.valueAt(i).setupTime()
                }
            }

            delay(1000)
        }
    }
}

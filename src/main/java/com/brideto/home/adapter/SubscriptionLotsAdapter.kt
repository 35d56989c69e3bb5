/*
 * Shows a list of lots as grid cells, optionally followed by a single "view all" cell, and keeps
 * each cell's countdown and favorite state current. Assigning `lots` wraps each lot as an item and
 * hands the list to ListAdapter's diffing. Bound lot holders are tracked by hash code so that a
 * coroutine, running only while the lifecycle owner is resumed, can refresh their times every
 * second. Favorite toggles go through MyLotsManager, are recorded as pending mutations and rebind
 * the affected cell, and FavoriteEvents from EventBus rebind it too.
 */
package com.brideto.home.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brideto.auction.view.LotCellTimeFormatter
import com.brideto.auction.view.LotViewGridHolder
import com.brideto.auction.view.LotViewHolder
import com.brideto.databinding.ItemLotGridBinding
import com.brideto.databinding.ItemViewAllBinding
import com.brideto.events.FavoriteEvent
import com.brideto.home.adapter.SubscriptionLotsAdapter.ItemType
import com.brideto.lotdetail.model.Lot
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl
import com.brideto.mylots.manager.MyLotsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.properties.Delegates

class SubscriptionLotsAdapter(
    private val myLotsManager: MyLotsManager,
    private val timeFormatter: LotCellTimeFormatter,
    private val onLotClick: (Lot) -> Unit,
    private val onFavoriteClick: ((Boolean) -> Unit)? = null,
    private val onViewAllClick: () -> Unit,
    internal val includeViewAll: Boolean = true,
    private val lifecycleOwner: LifecycleOwner
): ListAdapter<ItemType, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ItemType>() {
        override fun areItemsTheSame(
            oldItem: ItemType,
            newItem: ItemType
        ): Boolean {
            // Only lot items can match, by id, so the ViewAll item never matches itself and
            // DiffUtil treats it as removed and inserted on each submit.
            if (oldItem is ItemType.SearchedLot && newItem is ItemType.SearchedLot) {
                return oldItem.lot.id == newItem.lot.id
            }

            return false
        }

        override fun areContentsTheSame(oldItem: ItemType, newItem: ItemType): Boolean {
            if (oldItem is ItemType.SearchedLot && newItem is ItemType.SearchedLot) {
                // Only bid count, end date and latest bid amount are compared, so a change to any
                // other lot field does not rebind the cell through the diff.
                return oldItem.lot.bidCount == newItem.lot.bidCount
                        && oldItem.lot.endDate == newItem.lot.endDate
                        && oldItem.lot.latestBidAmount == newItem.lot.latestBidAmount
            }

            return false
        }

    }
), DefaultLifecycleObserver {

    sealed interface ItemType {
        data class SearchedLot(val lot: Lot): ItemType
        data object ViewAll: ItemType
    }

    private companion object {
        const val ITEM_TYPE_LOT = 0
        const val ITEM_TYPE_VIEW_ALL = 1
    }

    // Holds the lot holders the ticker refreshes, keyed by their hashCode: added on create and
    // bind, removed on recycle.
    private val viewHolders = SparseArray<LotViewHolder>()
    // Maps a lot id to a favorite state set in this session, passed to the holder at bind as
    // tempFavoriteMutation; emptied whenever `lots` is replaced.
    internal val favoriteMutations = mutableMapOf<String, Boolean>()

    var lots: List<Lot> by Delegates.observable(
        emptyList()
    ) { _, _, newValue ->
        favoriteMutations.clear()

        val newItemList = newValue.map { lot ->
            ItemType.SearchedLot(lot)
        }

        // The ViewAll cell is appended only when there is at least one lot, e.g. 3 lots give 4
        // items while 0 lots give an empty list rather than a lone ViewAll cell.
        if (includeViewAll) {
            if (newItemList.isNotEmpty()) {
                submitList(newItemList + ItemType.ViewAll)
            } else {
                submitList(emptyList())
            }
        } else {
            submitList(newItemList)
        }
    }

    init {
        // Registering as an observer here drives the EventBus registration in onCreate and
        // onDestroy.
        lifecycleOwner.lifecycle.addObserver(this)

        // repeatOnLifecycle cancels the endless countdown loop when the owner drops below RESUMED
        // and starts it again on resume.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED)  {
                updateCountdowns()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_LOT -> {
                val binding = ItemLotGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = LotViewGridHolder(
                    onClick = onLotClick,
                    onFavoriteClick = ::handleFavoriteClick, binding, timeFormatter,
                    multiCurrencyRepository = MultiCurrencyRepositoryImpl,
                    wrapWidth = true
                )
                holder.also { viewHolder -> viewHolders.put(viewHolder.hashCode(), viewHolder) }
            }

            ITEM_TYPE_VIEW_ALL -> {
                val binding = ItemViewAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewAllViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (item) {
            is ItemType.SearchedLot -> {
                (holder as LotViewGridHolder).bindWithLot(
                    newLot = item.lot,
                    favorite = myLotsManager.isLotFavorite(item.lot.id),
                    tempFavoriteMutation = favoriteMutations[item.lot.id]
                )
                // Put again on every bind because onViewRecycled removes the holder from the
                // ticker map.
                viewHolders.put(holder.hashCode(), holder)
            }

            ItemType.ViewAll -> {
                (holder as ViewAllViewHolder).binding.root.setOnClickListener {
                    onViewAllClick()
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // A recycled holder gets no more countdown ticks until it is bound again.
        viewHolders.remove(holder.hashCode())
    }

    override fun getItemViewType(position: Int): Int {
        // These constants must match the ones onCreateViewHolder switches on.
        return when (getItem(position)) {
            is ItemType.SearchedLot -> ITEM_TYPE_LOT
            ItemType.ViewAll -> ITEM_TYPE_VIEW_ALL
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registration is paired with unregistration in onDestroy, so FavoriteEvents arrive only
        // between the owner's create and destroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FavoriteEvent) {
        reloadLot(event.lot.id)
    }

    @Suppress("DEPRECATION")
    private fun handleFavoriteClick(lot: Lot, desiredFavoriteState: Boolean) {
        myLotsManager.setLotFavorite(lot, null, desiredFavoriteState) {
            // The callback toggles the entry: the first completed change for a lot stores the
            // desired state, the next removes it, so an entry remains only after an odd number of
            // changes since `lots` was last set.
            if (favoriteMutations.containsKey(lot.id)) {
                favoriteMutations.remove(lot.id)
            } else {
                favoriteMutations[lot.id] = desiredFavoriteState
            }
            // The rebind runs after the mutation map is updated so the cell reads the new state.
            reloadLot(lot.id)
            onFavoriteClick?.invoke(desiredFavoriteState)
        }
    }

    private fun reloadLot(id: String) {
        // Finds the first item for this lot id and notifies its position; if the lot is not in the
        // current list nothing happens.
        currentList.firstOrNull {
            it is ItemType.SearchedLot && it.lot.id == id
        }?.let {
            val idx = currentList.indexOf(it)
            notifyItemChanged(idx)
        }
    }

    private suspend fun updateCountdowns() {
        while (true) {
            // Refreshes every holder currently in the map.
            synchronized(viewHolders) {
                for (i in 0 until viewHolders.size()) {
                    viewHolders.valueAt(i).setupTime()
                }
            }
            // The loop ends only when the coroutine is cancelled while suspended in this delay.
            delay(1000) // Update every second
        }
    }

    // The click listener for this cell is set in onBindViewHolder, not here.
    inner class ViewAllViewHolder(val binding: ItemViewAllBinding): RecyclerView.ViewHolder(binding.root)
}

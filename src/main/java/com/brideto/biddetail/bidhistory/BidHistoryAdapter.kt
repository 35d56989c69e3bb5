/*
 * Renders bid history entries in a RecyclerView through data binding. Callers submit lists,
 * ListAdapter diffs them with the callback below, and each row's binding receives its entry.
 */
package com.brideto.biddetail.bidhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.databinding.ItemBidEntryBinding

class BidHistoryAdapter :
    ListAdapter<BidHistoryResponse, BidHistoryAdapter.BidViewHolder>(object : DiffUtil.ItemCallback<BidHistoryResponse>() {

        override fun areItemsTheSame(
            oldItem: BidHistoryResponse,
            newItem: BidHistoryResponse
        ): Boolean {
            // Identity rests on the creation timestamp alone, so two entries with equal createdAt
            // count as the same item.
            return oldItem.createdAt == newItem.createdAt
        }

        override fun areContentsTheSame(
            oldItem: BidHistoryResponse,
            newItem: BidHistoryResponse
        ): Boolean {
            // isOwnBid is not compared, so a change in that flag alone does not rebind the row.
            return oldItem.autoBid == newItem.autoBid &&
                oldItem.buyerNumber == newItem.buyerNumber &&
                oldItem.buyerId == newItem.buyerId &&
                oldItem.createdAt == newItem.createdAt &&
                oldItem.currentBid == newItem.currentBid
        }
    }) {

    override fun onBindViewHolder(holder: BidViewHolder, position: Int) {
        holder.binding.data = getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidViewHolder {
        // The cast is needed because inflate is called with the general ViewDataBinding type; the
        // layout must yield an ItemBidEntryBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_bid_entry,
            parent,
            false
        ) as ItemBidEntryBinding
        return BidViewHolder(binding)
    }

    inner class BidViewHolder(
        val binding: ItemBidEntryBinding
    ) : RecyclerView.ViewHolder(binding.root)
}

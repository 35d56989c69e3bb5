/*
 * Shows search subscriptions in a RecyclerView, one row each with its search term, a location line
 * and a remove button. Assigning the subscriptions property passes the new list to ListAdapter,
 * which diffs it against the current list by id and then by fields before rows rebind. Clicks on a
 * row or its remove button pass that row's subscription to the two lambdas given to the
 * constructor.
 */
package com.brideto.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.databinding.ItemSearchSubscriptionBinding
import com.brideto.search.subscriptions.SearchSubscription
import kotlin.properties.Delegates

class SearchSubscriptionsListAdapter(
    private val onSubscriptionClick: (SearchSubscription) -> Unit,
    private val onRemoveClick: (SearchSubscription) -> Unit
) : ListAdapter<SearchSubscription, SearchSubscriptionsListAdapter.SubscriptionViewHolder>(DiffCallBack()) {

    /**
     * Every assignment calls submitList, but ListAdapter skips a submit of the very same list
     * instance, so a changed list must be a new list object.
     */
    var subscriptions: List<SearchSubscription> by Delegates.observable(emptyList()) { _, _, newList ->
        submitList(newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val binding = ItemSearchSubscriptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SubscriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        // Binding and getItemCount both read ListAdapter's current list, which changes only when
        // the diff of an assigned list is dispatched.
        val subscription = getItem(position)
        val context = holder.binding.root.context

        holder.binding.titleTextView.text = subscription.searchTerm

        val maxDistanceKm = subscription.maxDistanceKm
        // The radius picks the string. With a radius of 25, the radius string is filled with 25
        // and the postcode. With no radius, the postcode-only string is used.
        val locationText = if (maxDistanceKm != null) {
            context.getString(R.string.search_subscriptions_within_radius, maxDistanceKm, subscription.postCode)
        } else {
            context.getString(R.string.search_subscriptions_within_all, subscription.postCode)
        }
        holder.binding.distanceTextView.text = locationText

        // Listeners are set again on every bind, so a recycled holder reports the subscription it
        // now shows, not the one it showed before.
        holder.binding.root.setOnClickListener { onSubscriptionClick(subscription) }
        holder.binding.removeButton.setOnClickListener { onRemoveClick(subscription) }
    }

    override fun getItemCount() = currentList.size

    class SubscriptionViewHolder(
        val binding: ItemSearchSubscriptionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallBack : DiffUtil.ItemCallback<SearchSubscription>() {
        override fun areItemsTheSame(oldItem: SearchSubscription, newItem: SearchSubscription): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Rows with the same id but a different term, postcode or radius are redrawn in place
         * rather than removed and inserted.
         */
        override fun areContentsTheSame(oldItem: SearchSubscription, newItem: SearchSubscription): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.searchTerm == newItem.searchTerm &&
                    oldItem.postCode == newItem.postCode &&
                    oldItem.maxDistanceKm == newItem.maxDistanceKm
        }
    }
}

/*
 * Shows titled items as clickable rows inflated from an interest-group layout, and hands the
 * tapped item to the callback passed in. Assigning the items property pushes the list through
 * ListAdapter diffing, which matches and compares entries only by title.
 */
package com.brideto.home.popular

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brideto.databinding.ItemInterestGroupBinding
import kotlin.properties.Delegates

class PopularBlockAdapter(
    private val onItemClick: (PopularBlockAdapter.Item) -> Unit
) : ListAdapter<PopularBlockAdapter.Item, PopularBlockAdapter.ViewHolder>(object : DiffUtil.ItemCallback<PopularBlockAdapter.Item>() {
    /**
     * Title is the identity key, so two distinct items sharing a title are treated as the same
     * row.
     */
    override fun areItemsTheSame(oldItem: PopularBlockAdapter.Item, newItem: PopularBlockAdapter.Item): Boolean {
        return oldItem.title == newItem.title
    }

    /**
     * Other fields are ignored, so a change elsewhere with an unchanged title does not rebind the
     * row.
     */
    override fun areContentsTheSame(oldItem: PopularBlockAdapter.Item, newItem: PopularBlockAdapter.Item): Boolean {
        return oldItem.title == newItem.title
    }
}) {

    // Every assignment is forwarded to submitList, and rows are read through getItem from that
    // submitted list.
    var items by Delegates.observable(emptyList<Item>()) { _, _, items ->
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = ItemInterestGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            interestGroupName.text = item.title
            // Set on every bind, so a recycled view's listener is replaced with one capturing the
            // current item.
            root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    inner class ViewHolder(val binding: ItemInterestGroupBinding) : RecyclerView.ViewHolder(binding.root)

    interface Item {
        val title: String
    }
}

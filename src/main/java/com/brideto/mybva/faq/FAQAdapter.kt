/*
 * Displays FAQ rows in a RecyclerView. Each item's class picks a view type, that view type picks
 * the layout and holder, and the holder binds the item together with the click callback given to
 * the constructor. DiffUtil compares items through their own isSame and isContentSame.
 */
package com.brideto.mybva.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brideto.databinding.ItemFaqBinding
import com.brideto.databinding.ItemFaqCustomerServiceBinding

@Suppress("UNCHECKED_CAST")
class FAQAdapter(
    private val onItemClick: (FAQItem) -> Unit
) : ListAdapter<FAQItem, FAQHolder<*, FAQItem>>(DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQHolder<*, FAQItem> {
        // Maps the raw int back to ItemType; any value not produced by getItemViewType gives null
        // and throws.
        return when (ItemType.entries.firstOrNull { it.viewType == viewType }) {
            ItemType.Header -> {
                val binding =
                    ItemFaqCustomerServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The unchecked cast holds because getItemViewType returns Header only for
                // FAQItem.Header, so bind always receives the type this holder expects.
                FAQHeaderHolder(binding) as FAQHolder<*, FAQItem>
            }

            ItemType.Link -> {
                val binding =
                    ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FAQLinkHolder(binding) as FAQHolder<*, FAQItem>
            }

            null -> error("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: FAQHolder<*, FAQItem>, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when is exhaustive over the sealed FAQItem, so a new subclass must be added both
        // here and to ItemType.
        return when (item) {
            FAQItem.Header -> ItemType.Header.viewType
            is FAQItem.Link -> ItemType.Link.viewType
        }
    }

    private class DiffCallBack : DiffUtil.ItemCallback<FAQItem>() {
        /**
         * Links match by title alone, so a changed URL counts as the same row with new content and
         * is rebound rather than removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: FAQItem, newItem: FAQItem): Boolean = oldItem.isSame(newItem)

        override fun areContentsTheSame(oldItem: FAQItem, newItem: FAQItem): Boolean =
            oldItem.isContentSame(newItem)
    }

}

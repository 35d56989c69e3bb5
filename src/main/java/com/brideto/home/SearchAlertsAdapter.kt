/*
 * Binds search subscriptions to item_search_alert rows; setting searches redraws all rows, and
 * tapping a row passes its subscription to onSearchClick.
 */
package com.brideto.home

import com.brideto.R
import com.brideto.databinding.ItemSearchAlertBinding
import com.brideto.search.subscriptions.SearchSubscription
import com.velvira.component.android.adapter.SimpleDataBoundAdapter
import kotlin.properties.Delegates

class SearchAlertsAdapter(
    private val onSearchClick: (SearchSubscription) -> Unit,
) : SimpleDataBoundAdapter<ItemSearchAlertBinding>(R.layout.item_search_alert) {

    /**
     * Every assignment, even of an equal list, redraws everything; edits inside the held list go
     * unnoticed.
     */
    var searches: List<SearchSubscription> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = searches.size

    override fun onBindItem(binding: ItemSearchAlertBinding, position: Int) {
        val item = searches[position]
        binding.data = item
        // The click reports the subscription captured at bind time.
        binding.root.setOnClickListener { onSearchClick(item) }
    }
}

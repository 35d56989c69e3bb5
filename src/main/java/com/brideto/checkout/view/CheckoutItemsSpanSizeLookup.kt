/*
 * Gives each lot card one grid column and makes every other row span all columns, including view
 * types with no matching ItemType.
 */
package com.brideto.checkout.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.checkout.CheckoutItemsAdapter

class CheckoutItemsSpanSizeLookup(private val columns: Int, private val adapter: RecyclerView.Adapter<*>) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val type = CheckoutItemsAdapter.ItemType.values()
            .firstOrNull { it.viewType == adapter.getItemViewType(position) }

        return if (type == CheckoutItemsAdapter.ItemType.LOT) {
            1
        } else {
            columns
        }
    }

}

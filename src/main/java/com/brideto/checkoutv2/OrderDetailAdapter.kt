/*
 * Shows checkout items as item_checkout_lot rows, and each row passes its own item to the click
 * callback.
 */
package com.brideto.checkoutv2

import com.brideto.R
import com.brideto.checkoutv2.model.CheckoutItem
import com.brideto.databinding.ItemCheckoutLotBinding
import com.velvira.component.android.adapter.SimpleDataBoundAdapter
import kotlin.properties.Delegates

class OrderDetailAdapter(
    private val onItemClick: (CheckoutItem) -> Unit
) : SimpleDataBoundAdapter<ItemCheckoutLotBinding>(R.layout.item_checkout_lot) {

    /**
     * Every new list redraws all rows, even if it equals the old one. This list alone decides the
     * item count and what each row binds.
     */
    var items: List<CheckoutItem> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindItem(binding: ItemCheckoutLotBinding, position: Int) {
        val item = items[position]
        binding.data = item
        binding.root.setOnClickListener { onItemClick(item) }
    }
}

/*
 * Shows checkout items as RecyclerView rows and binds each item's title, auction-lot label, price
 * and image. Row taps are passed to the callback. Lists come in through the items property, which
 * hands every assigned list to submitList. The differ then matches old and new rows by id and uses
 * full equality to decide which rows need rebinding.
 */
package com.brideto.checkout

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brideto.checkout.model.CheckoutItem
import com.brideto.checkout.view.setImageUrl
import com.brideto.databinding.ItemCheckoutLotBinding
import com.brideto.helpers.PriceHelper
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.properties.Delegates

class OrderDetailAdapter(
    private val onItemClick: (CheckoutItem) -> Unit,
) :
    ListAdapter<CheckoutItem, OrderDetailAdapter.LotViewHolder>(OrderDetailAdapterDiffer) {

    /**
     * Reading items returns the last assigned list, which may differ from the displayed list while
     * the differ is still working.
     */
    var items by Delegates.observable(emptyList<CheckoutItem>()) { _, _, newValue ->
        submitList(newValue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCheckoutLotBinding.inflate(inflater, parent, false)
        return LotViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LotViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            titleTextView.text = item.title
            // An external auction id of A12 with lot 7 gives the label A12-7.
            lotNumberTextView.text = String.format("%s-%s", item.externalAuctionId, item.lotNumber)
            // Amounts are stored in cents, so 12345 is divided by 100 to give 123.45, which is
            // then formatted in the item's currency.
            priceTextView.text = PriceHelper.getFormattedCurrency(
                BigDecimal(item.amountInCents).divide(BigDecimal(BigInteger.valueOf(100))),
                item.currency)
            setImageUrl(imageView, item.imageUrl)
            // The listener is replaced on every bind, so a recycled row reports the item it shows
            // now.
            root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    inner class LotViewHolder(val binding: ItemCheckoutLotBinding) :
        RecyclerView.ViewHolder(binding.root)

    private object OrderDetailAdapterDiffer : DiffUtil.ItemCallback<CheckoutItem>() {
        /**
         * A matching id marks the same row, and the contents check relies on CheckoutItem's
         * equals.
         */
        override fun areItemsTheSame(oldItem: CheckoutItem, newItem: CheckoutItem) = oldItem.id == newItem.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: CheckoutItem, newItem: CheckoutItem) = oldItem == newItem
    }
}

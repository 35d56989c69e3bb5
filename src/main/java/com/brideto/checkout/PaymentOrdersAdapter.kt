/*
 * Shows paged payment orders as list rows. Paging feeds PaymentOrder items in, onBindViewHolder
 * fills each row from its order or blanks it while the item is still null, and the diff callback
 * decides which rows get rebound. Row taps go to onClick and the checkout button goes to
 * onPayNowClick, both supplied by the caller.
 */
package com.brideto.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brideto.R
import com.brideto.checkout.model.PaymentOrder
import com.brideto.checkout.view.setStatus
import com.brideto.databinding.ItemCheckoutOrderBinding
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.PriceHelper

import java.math.BigDecimal
import java.math.BigInteger

open class PaymentOrdersAdapter(
    private val onClick: (PaymentOrder) -> Unit,
    private val onPayNowClick: (PaymentOrder) -> Unit,
) : PagingDataAdapter<PaymentOrder, PaymentOrdersAdapter.OrderViewHolder>(diffCallback) {

    inner class OrderViewHolder(val binding: ItemCheckoutOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row to the parent itself.
         */
        val binding = ItemCheckoutOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // getItem returns null for a position whose page has not loaded yet when placeholders are
        // enabled, and that case falls through to the blank branch.
        getItem(position)?.let { order ->
            holder.binding.apply {
                titleTextView.text = order.number
                dateTextView.text = dateTextView.resources.getString(
                    R.string.checkout_created_at_, DateTimeHelper.getDashedDateString(order.createdAt)
                )
                // amount is given in minor units
                priceTextView.text = PriceHelper.getFormattedCurrency(
                    BigDecimal(order.amount).divide(BigDecimal(BigInteger.valueOf(100))), order.currency)
                setStatus(order.status, checkoutButton, statusLayout, statusTextView)
                // Listeners are set again on every bind, because a recycled holder would otherwise
                // keep the callbacks of an earlier order.
                checkoutButton.setOnClickListener { onPayNowClick.invoke(order) }
                root.setOnClickListener { onClick.invoke(order) }
            }
        } ?: holder.binding.apply {
            // placeholder while the item is not loaded yet
            titleTextView.text = " "
            dateTextView.text = " "
            priceTextView.text = " "
            // Hidden explicitly, since a recycled row may still show the button from an order
            // bound before.
            checkoutButton.visibility = View.GONE
            statusLayout.visibility = View.INVISIBLE
            // Clearing the listener keeps a tap on a placeholder from reporting a stale order.
            root.setOnClickListener(null)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PaymentOrder>() {
            override fun areItemsTheSame(oldItem: PaymentOrder, newItem: PaymentOrder): Boolean {
                // A matching id marks the same order, so DiffUtil can move or update that row
                // instead of replacing it.
                return oldItem.id == newItem.id
            }

            // Only id, statusString and amount are compared, so a change to number or date alone
            // does not rebind the row.
            override fun areContentsTheSame(oldItem: PaymentOrder, newItem: PaymentOrder): Boolean {
                return oldItem.id == newItem.id && oldItem.statusString == newItem.statusString &&
                    oldItem.amount == newItem.amount
            }
        }
    }
}

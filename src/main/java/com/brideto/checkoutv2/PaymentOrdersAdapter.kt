/*
 * Shows a paged list of payment orders in a RecyclerView, one inflated item layout per row. The
 * paging library supplies the items and uses the diff callback to decide which rows to keep, move
 * or rebind. Binding fills in the order number, formatted date and price. It passes status display
 * to setStatus and connects the two constructor callbacks to the pay button and the row. A row
 * whose item has not loaded yet shows blank text, no button and no click handling.
 */
package com.brideto.checkoutv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brideto.checkoutv2.model.PaymentOrder
import com.brideto.checkoutv2.view.setStatus
import com.brideto.databinding.ItemCheckoutOrderBinding
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.PriceHelper

import java.math.BigDecimal
import java.math.BigInteger

class PaymentOrdersAdapter(
    private val onClick: (order: PaymentOrder) -> Unit,
    private val onPayNowClick: (order: PaymentOrder) -> Unit
) :
    PagingDataAdapter<PaymentOrder, PaymentOrdersAdapter.OrderViewHolder>(
        object : DiffUtil.ItemCallback<PaymentOrder>() {
            override fun areItemsTheSame(
                oldItem: PaymentOrder,
                newItem: PaymentOrder
            ): Boolean {
                // Identity is the order id alone, so an order whose status changes keeps its row
                // and is rebound rather than removed and re-added.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PaymentOrder,
                newItem: PaymentOrder
            ): Boolean {
                // Compares the id plus every field the row displays; a difference in any of them
                // causes the row to be rebound.
                return oldItem.id == newItem.id && oldItem.status == newItem.status &&
                    oldItem.amount == newItem.amount && oldItem.currency == newItem.currency &&
                    oldItem.number == newItem.number && oldItem.createdAt == newItem.createdAt
            }

        }

    ) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding =
            ItemCheckoutOrderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // getItem yields null while the item at this position is still a placeholder; the elvis
        // branch below handles that case.
        getItem(position)?.let { order ->
            holder.binding.apply {
                titleTextView.text = order.number
                dateTextView.text = DateTimeHelper.getInstance().getDateString(order.createdAt)
                // Amount is stored in cents
                priceTextView.text =
                    PriceHelper.getFormattedCurrency(
                        BigDecimal(order.amount)
                            .divide(BigDecimal(BigInteger.valueOf(100))),
                        order.currency
                    )


                val status = order.status

                setStatus(status, checkoutButton, statusLayout, statusTextView)

                // Both listeners are set again on every bind because a recycled holder would
                // otherwise keep lambdas that capture a previously bound order.
                checkoutButton.setOnClickListener {
                    onPayNowClick.invoke(order)
                }

                root.setOnClickListener {
                    onClick.invoke(order)
                }
            }
        } ?: apply {
            // Placeholder while the item is not loaded yet
            holder.binding.apply {
                titleTextView.text = " "
                dateTextView.text = " "
                priceTextView.text = " "
                checkoutButton.visibility = View.GONE
                statusLayout.visibility = View.INVISIBLE
                // Removes a listener left over from an earlier bind, so tapping a placeholder does
                // nothing; the status layout is INVISIBLE rather than GONE, so it keeps its space
                // in the row.
                root.setOnClickListener(null)
            }
        }
    }

    inner class OrderViewHolder(val binding: ItemCheckoutOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}

/*
 * Shows paged orders as list rows and sends button taps back through the three constructor
 * callbacks. The DiffUtil callback first matches rows by order id, then compares whole orders to
 * decide whether a matched row must rebind. onBindViewHolder sets the text and visibility of every
 * optional view on each bind, because recycled holders still carry the previous row's state.
 * Tapping the tracking code copies it to the clipboard and shows a toast.
 */
package com.brideto.orders

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.databinding.ItemOrderBinding
import com.brideto.helpers.DateTimeHelper
import com.brideto.managers.ClipboardServiceImpl
import com.brideto.orders.model.Order

open class OrdersAdapter(
    private val onTrackAndTraceClick: (Order) -> Unit,
    private val onViewInvoiceClick: (Order) -> Unit,
    private val onReturnClick: (Order) -> Unit
) : PagingDataAdapter<Order, OrdersAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Order>() {
        /**
         * Matching by id lets paging treat an edited order as the same row being updated, not as
         * one row removed and another inserted.
         */
        override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean =
            oldItem.id == newItem.id

        /**
         * The whole order counts as content, so a change to any field shown in the row rebinds it.
         */
        override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean =
            oldItem == newItem
    }
) {
    // Inflating with attachToRoot false lets the RecyclerView attach each row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemOrderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Paging returns null for a placeholder that has not loaded yet, and binding stops without
        // touching the views.
        val order = getItem(position) ?: return
        holder.binding.apply {
            lotNameTextView.text = order.lotTitle
            lotNumberTextView.text = String.format(
                lotNumberTextView.context.getString(R.string.orders_lot_number),
                order.lotNumber
            )

            // The invoice button shows only when there is both a delivery address and a pdfUrl.
            // With no address the location is cleared and the button hidden, even if pdfUrl is
            // set.
            order.deliveryAddress?.also { deliveryAddress ->
                locationTextView.text =
                    String.format(
                        "%s,\n%s",
                        deliveryAddress.fullAddress,
                        deliveryAddress.fullArea
                    )
                viewInvoiceButton.visibility =
                    if (order.pdfUrl != null) View.VISIBLE else View.GONE
            } ?: run {
                locationTextView.text = ""
                viewInvoiceButton.visibility = View.GONE
            }

            // The two branches exclude each other, so the track-and-trace button and the
            // expected-date text are never visible at the same time.
            if (order.isTrackable()) {
                trackAndTraceButton.visibility = View.VISIBLE
                expectedDateTextView.visibility = View.GONE
                order.trackAndTraceCode?.also { code ->
                    codeTextView.text = code
                    codeTextView.visibility = View.VISIBLE
                } ?: run {
                    codeTextView.visibility = View.GONE
                }
            } else {
                trackAndTraceButton.visibility = View.GONE
                codeTextView.visibility = View.GONE
                // The expected-date text is the resource prefix followed by the formatted date.
                // The EXCLUSIVE_EXCLUSIVE bold span covers only the appended date, so text added
                // later would not turn bold.
                order.expectedDate?.also { expectedDate ->
                    val expectedDateSpannable = SpannableStringBuilder()
                        .append(expectedDateTextView.context.getString(R.string.orders_expetced_delivery))
                        .append(
                            DateTimeHelper.getDateString(expectedDate),
                            StyleSpan(Typeface.BOLD),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    expectedDateTextView.text = expectedDateSpannable
                    expectedDateTextView.visibility = View.VISIBLE
                } ?: run {
                    expectedDateTextView.visibility = View.GONE
                }
            }

            order.providerImageRes?.also { resource ->
                providerImageView.setImageResource(resource)
                providerImageView.visibility = View.VISIBLE
            } ?: run {
                providerImageView.visibility = View.GONE
            }

            // For the remark "Leave at door" the text becomes two spaces plus those 13 characters,
            // 15 in all. The icon span covers index 0 only, and the second space keeps the icon
            // apart from the words.
            if (order.deliveryRemarks.isNullOrEmpty()) {
                remarkTextView.visibility = View.GONE
            } else {
                remarkTextView.text =
                    SpannableStringBuilder(" ").also { builder ->
                        builder.append(" ")
                        // The first character is replaced by the remark icon
                        builder.setSpan(
                            ImageSpan(remarkTextView.context, R.drawable.ic_remark),
                            0,
                            1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.append(order.deliveryRemarks)
                    }
                remarkTextView.visibility = View.VISIBLE
            }

            // A Returnable status shows the button, and inProgress chooses between the query label
            // and the make-return label. Any other status hides the button.
            order.returnStatus.let { returnStatus ->
                if (returnStatus is Order.ReturnStatus.Returnable) {
                    returnsButton.apply {
                        if (returnStatus.inProgress) {
                            setText(R.string.orders_query_return)
                        } else {
                            setText(R.string.orders_make_return)
                        }
                        visibility = View.VISIBLE
                    }
                } else {
                    returnsButton.visibility = View.GONE
                }
            }

            // The listeners are set again on every bind so that they capture this row's order. A
            // recycled holder therefore never reports an order from an earlier row.
            trackAndTraceButton.setOnClickListener { onTrackAndTraceClick(order) }
            viewInvoiceButton.setOnClickListener { onViewInvoiceClick(order) }
            returnsButton.setOnClickListener { onReturnClick(order) }
            // The code is read when the tap happens, and the copy runs only when both the code and
            // the context are non-null. The toast shows the copied code formatted into the
            // copied_to_clipboard string.
            codeTextView.setOnClickListener {
                val code = order.trackAndTraceCode
                val context = codeTextView.context
                if (code != null && context != null) {
                    val clipboard = ClipboardServiceImpl(context)
                    clipboard.copyToClipboard(code, "Track&Trace code")
                    Toast.makeText(
                        context, String.format(
                            context.getString(R.string.copied_to_clipboard),
                            code
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    // The holder keeps the generated binding so that onBindViewHolder can reach the views without
    // looking them up.
    inner class ViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)
}

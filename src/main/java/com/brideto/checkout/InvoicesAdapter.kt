/*
 * Pages invoices into a RecyclerView, binds each one to the item_invoice data-binding layout and
 * reports taps through onInvoiceClick. DiffUtil matches rows by invoice number and treats a row as
 * changed only when its status or update time differs.
 */
package com.brideto.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.checkout.model.Invoice
import com.brideto.databinding.ItemInvoiceBinding

open class InvoicesAdapter(
    private val onInvoiceClick: (Invoice?) -> Unit,
) : PagingDataAdapter<Invoice, InvoicesAdapter.InvoiceViewHolder>(
    object : DiffUtil.ItemCallback<Invoice>() {

        override fun areItemsTheSame(oldItem: Invoice, newItem: Invoice) =
            oldItem.invoiceNumber == newItem.invoiceNumber

        /**
         * A change to any other field leaves the old row content on screen until status or
         * updatedAt also changes.
         */
        override fun areContentsTheSame(oldItem: Invoice, newItem: Invoice) =
            oldItem.status == newItem.status && oldItem.updatedAt == newItem.updatedAt
    }
) {
    inner class InvoiceViewHolder(val binding: ItemInvoiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        val binding = DataBindingUtil.inflate<ItemInvoiceBinding>(
            LayoutInflater.from(parent.context), R.layout.item_invoice, parent, false
        )
        return InvoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        // getItem can return null for a page that is not loaded yet when placeholders are on, so
        // both the binding and the callback take a nullable invoice.
        val invoice = getItem(position)
        holder.binding.data = invoice
        // The listener is replaced on each bind so that a recycled view reports the invoice now at
        // its position.
        holder.binding.root.setOnClickListener {
            onInvoiceClick(invoice)
        }
    }
}

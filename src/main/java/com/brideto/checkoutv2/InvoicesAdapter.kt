/*
 * Shows paged invoices as data-bound rows and sends each row tap, with its invoice, to the given
 * callback. Diffing matches rows by invoice number and rebinds them only when status or update
 * time changes.
 */
package com.brideto.checkoutv2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brideto.R
import com.brideto.checkoutv2.model.Invoice
import com.brideto.databinding.ItemInvoiceV2Binding

open class InvoicesAdapter(
    private val onInvoiceClick: (invoice: Invoice?) -> Unit
) :
    PagingDataAdapter<Invoice, InvoicesAdapter.InvoiceViewHolder>(object :
        DiffUtil.ItemCallback<Invoice>() {

        /**
         * Same invoice number means same row, even if other fields differ.
         */
        override fun areItemsTheSame(
            oldItem: Invoice,
            newItem: Invoice
        ): Boolean = oldItem.invoiceNumber == newItem.invoiceNumber

        /**
         * Changes to other fields alone do not rebind a row.
         */
        override fun areContentsTheSame(
            oldItem: Invoice,
            newItem: Invoice
        ): Boolean = oldItem.status == newItem.status && oldItem.updatedAt == newItem.updatedAt

    }) {

    inner class InvoiceViewHolder(val binding: ItemInvoiceV2Binding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        val binding = DataBindingUtil.inflate<ItemInvoiceV2Binding>(
            LayoutInflater.from(parent.context),
            R.layout.item_invoice_v2,
            parent,
            false
        )
        return InvoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        // getItem returns null for paging placeholders; that null is bound and passed on to the
        // click callback.
        val item = getItem(position)
        holder.binding.data = item
        holder.binding.root.setOnClickListener {
            onInvoiceClick(item)
        }
    }
}

/*
 * Lays out invoices as one section with an empty header, one row per invoice and a spinner footer
 * that shows only while lastPage is false. setInvoices either replaces the list or appends a page,
 * and it sends fine-grained notifications so that appended rows and the footer animate in or out.
 * setLastPage toggles only the footer. Taps on rows go from each InvoiceViewHolder to this adapter
 * and then to the Listener passed to the constructor.
 */
package com.brideto.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brideto.R;
import com.brideto.model.UserInvoiceSummary;
import com.brideto.ui.cells.InvoiceViewHolder;
import com.brideto.ui.cells.LayoutViewHolder;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class InvoicesRecyclerAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, InvoiceViewHolder, LayoutViewHolder> implements InvoiceViewHolder.Listener {

    private final List<UserInvoiceSummary> invoices = new ArrayList<>();

    /**
     * Starts true, so no spinner footer is shown until a caller reports that more pages exist.
     */
    private boolean lastPage = true;

    private final Listener listener;

    public InvoicesRecyclerAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setInvoices(List<UserInvoiceSummary> invoices, boolean append, boolean lastPage) {
        // The old flag is saved before it is overwritten so that the append path can tell whether
        // the footer must appear or disappear.
        final boolean oldLastPage = this.lastPage;
        this.lastPage = lastPage;

        if (append) {
            // The previous size is where the new rows start; with 20 invoices and 20 appended, the
            // range inserted starts at 20 with a count of 20.
            final int insertionIndex = this.invoices.size();
            this.invoices.addAll(invoices);
            notifyItemRangeInserted(insertionIndex, invoices.size());

            // A footer notification is sent only when the flag flips: flipping to false inserts a
            // footer after the rows, and flipping to true removes it.
            if (oldLastPage != lastPage) {
                if (!lastPage) {
                    notifyItemInserted(this.invoices.size());
                } else {
                    notifyItemRemoved(this.invoices.size());
                }
            } else {
                // The footer, if shown, already follows the inserted rows.
            }
        } else {
            // Replacing the list redraws everything, so the footer is rebuilt from
            // hasFooterInSection without a separate notification.
            this.invoices.clear();
            this.invoices.addAll(invoices);
            notifyDataSetChanged();
        }
    }

    /**
     * A call with the current value does nothing, and the field is updated only after the insert
     * or remove notice has been sent.
     */
    public void setLastPage(boolean lastPage) {
        if (this.lastPage != lastPage) {
            if (!lastPage) {
                notifyItemInserted(invoices.size());
            } else {
                notifyItemRemoved(invoices.size());
            }
        }

        this.lastPage = lastPage;
    }

    @Override
    protected int getItemCountForSection(int section) {
        // The section index is ignored because getSectionCount always reports a single section.
        return invoices.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return !lastPage;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header is an empty placeholder layout and is never bound.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dummy_header, parent, false);
        return new LayoutViewHolder(itemView);
    }

    @Override
    protected LayoutViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_spinner, parent, false);
        return new LayoutViewHolder(itemView);
    }

    @Override
    protected InvoiceViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice, parent, false);
        return new InvoiceViewHolder(itemView, this);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        // Item doesn't have title at this moment.
    }

    @Override
    protected void onBindSectionFooterViewHolder(LayoutViewHolder holder, int section) {
        // One item should be enough for all the loads.
    }

    @Override
    protected void onBindItemViewHolder(InvoiceViewHolder holder, int section, int position) {
        // position counts within the section, so it indexes the invoices list directly.
        holder.setupWithInvoice(invoices.get(position));
    }

    @Override
    protected int getSectionCount() {
        return 1;
    }

    @Override
    public void onSelected(UserInvoiceSummary invoice) {
        listener.onInvoiceClicked(invoice);
    }

    public interface Listener {
        void onInvoiceClicked(UserInvoiceSummary invoice);
    }
}

/*
 * Lays out orders as one section with a titled header, one row per order and a spinner footer that
 * shows while the current PageContext reports a next page. setOrders takes a provider page: page 1
 * replaces the list, and any later page is appended with range notifications that skip the header
 * row. The footer is removed when the appended page is the last one. Row clicks go straight to the
 * OrderViewHolder.Listener given to the constructor, without passing through this adapter.
 */
package com.brideto.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideto.R;
import com.brideto.model.PageContext;
import com.brideto.model.interfaces.OrderProviding;
import com.brideto.model.interfaces.OrdersProviding;
import com.brideto.ui.cells.LayoutViewHolder;
import com.brideto.ui.cells.OrderViewHolder;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrdersRecyclerAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder, OrderViewHolder, LayoutViewHolder> {

    private final List<OrderProviding> orders = new ArrayList<>();

    private final String headerText;

    /**
     * Placeholder context used until the first setOrders call replaces it.
     */
    private PageContext pageContext = new PageContext(0, 0, 0, false, "", "");

    private final OrderViewHolder.Listener listener;

    public OrdersRecyclerAdapter(String headerText, OrderViewHolder.Listener listener) {
        this.headerText = headerText;
        this.listener = listener;
    }

    public void setOrders(OrdersProviding ordersProviding) {
        // The provider's context is stored even when it is null; the orders list is then left
        // unchanged, and hasNextPage treats the null as having no next page, so the footer is
        // hidden.
        if ((pageContext = ordersProviding.getPageContext()) == null) {
            return;
        }

        // Page 1 means a fresh result set, so the list is replaced and fully redrawn.
        if (pageContext.getPageNumber() == 1) {
            orders.clear();
            orders.addAll(ordersProviding.getOrders());
            notifyDataSetChanged();
        } else {
            final int insertionIndex = orders.size();
            // The extra one skips the section header at the top of the adapter; with 10 orders and
            // 10 more appended, rows are inserted at positions 11 to 20.
            final int footerOffset = 1;

            orders.addAll(ordersProviding.getOrders());
            notifyItemRangeInserted(insertionIndex + footerOffset, ordersProviding.getOrders().size());

            // The footer, if still shown, already follows the inserted rows.
            if (!ordersProviding.getPageContext().hasNext()) {
                // In the example above, the footer that followed the old rows now sits at position
                // 21, just after the new ones, and is removed from there.
                notifyItemRemoved(insertionIndex + footerOffset + ordersProviding.getOrders().size());
            }
        }
    }

    /**
     * Rebuilds the context with the same page number, size, total, filter and sort order and false
     * in the remaining flag; no change notification is sent, so the view is not told to refresh.
     */
    public void setLastPage() {
        pageContext = new PageContext(pageContext.getPageNumber(), pageContext.getPageSize(),
                pageContext.getTotalSize(), false, pageContext.getAppliedFilter(), pageContext.getSortOrder());
    }

    @Override
    protected int getItemCountForSection(int section) {
        return orders.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return hasNextPage();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
        return new LayoutViewHolder(itemView);
    }

    @Override
    protected LayoutViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_spinner, parent, false);
        return new LayoutViewHolder(itemView);
    }

    @Override
    protected OrderViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(itemView, listener);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        ((TextView) holder.itemView.findViewById(R.id.title_text)).setText(headerText);
    }

    @Override
    protected void onBindSectionFooterViewHolder(LayoutViewHolder holder, int section) {
        // One item should be enough for all the loads.
    }

    @Override
    protected void onBindItemViewHolder(OrderViewHolder holder, int section, int position) {
        holder.setupWithOrder(orders.get(position));
    }

    private boolean hasNextPage() {
        // Null-safe because setOrders can store a null context.
        return pageContext != null ? pageContext.hasNext() : false;
    }

    @Override
    protected int getSectionCount() {
        return 1;
    }
}

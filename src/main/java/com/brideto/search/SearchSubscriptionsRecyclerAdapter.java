/*
 * Shows the saved searches as one section under a fixed header title and relays item taps and
 * remove taps to a Listener. The list given to setSubscriptions is kept as the same object, so
 * removals made through the remove callback change the caller's list too.
 */
package com.brideto.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brideto.R;
import com.brideto.model.SearchSubscription;
import com.brideto.ui.cells.SearchSubscriptionViewHolder;
import com.truizlop.sectionedrecyclerview.SimpleSectionedAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchSubscriptionsRecyclerAdapter extends SimpleSectionedAdapter<SearchSubscriptionViewHolder> implements SearchSubscriptionViewHolder.Listener {

    private final Listener listener;
    private final String headerText;
    private List<SearchSubscription> subscriptions = new ArrayList<>();

    public SearchSubscriptionsRecyclerAdapter(String headerText, Listener listener) {
        this.headerText = headerText;
        this.listener = listener;
    }

    public void setSubscriptions(List<SearchSubscription> subscriptions) {
        this.subscriptions = subscriptions;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return 1;
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Positions inside the only section are direct indexes into subscriptions.
        return subscriptions.size();
    }

    @Override
    protected int getLayoutResource() {
        // Layout of the section header row that shows headerText.
        return R.layout.item_header;
    }

    @Override
    protected String getSectionHeaderTitle(int section) {
        return headerText;
    }

    @Override
    protected SearchSubscriptionViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_search_subscription, parent, false);
        return new SearchSubscriptionViewHolder(view, this);
    }

    @Override
    protected void onBindItemViewHolder(SearchSubscriptionViewHolder viewHolder, int section, int position) {
        viewHolder.setupWithSearchSubscription(subscriptions.get(position));
    }

    @Override
    public void onSelected(SearchSubscription subscription) {
        listener.onSubscriptionClicked(subscription);
    }

    @Override
    public void onRemoveClicked(SearchSubscription subscription, int position) {
        // The item is removed only when the listener runs the callback, which the controller does
        // only after the unsubscribe succeeds. The removal uses the position captured at click
        // time only to keep its offset from the list index, and finds the list entry by equals
        // when the callback runs.
        final int offset = position - subscriptions.indexOf(subscription);
        listener.onRemoveClicked(subscription,
                () -> {
                    // The index is looked up again because earlier removals may have shifted it;
                    // with offset 1, an item now at index 1 is reported removed at position 2. A
                    // negative index means the entry is already gone, so nothing changes.
                    int index = subscriptions.indexOf(subscription);
                    if (index >= 0) {
                        subscriptions.remove(index);
                        notifyItemRemoved(index + offset);
                    }
                });
    }

    public interface Listener {
        void onSubscriptionClicked(SearchSubscription subscription);
        void onRemoveClicked(SearchSubscription subscription, SearchSubscriptionsController.Callback callback);
    }
}

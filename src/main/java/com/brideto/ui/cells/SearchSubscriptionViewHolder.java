/*
 * Shows one saved search subscription in a list: its search term, plus a distance line built from
 * the optional maximum radius and the post code. A tap anywhere on the row reports the
 * subscription as selected. The remove button reports it together with its adapter position.
 * setupWithSearchSubscription must run before either tap, since both pass the stored subscription.
 */
package com.brideto.ui.cells;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.R;
import com.brideto.model.SearchSubscription;

import java.util.Locale;

public class SearchSubscriptionViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final Listener listener;
    private SearchSubscription subscription;

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.distance_text_view)
    TextView distanceTextView;


    public SearchSubscriptionViewHolder(View itemView, Listener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        // Whole-row taps go straight to onClick, without the debouncing that the binding puts on
        // the remove button.
        itemView.setOnClickListener(this);
    }

    public void setupWithSearchSubscription(SearchSubscription searchSubscription) {
        this.subscription = searchSubscription;
        Context context = titleTextView.getContext();
        titleTextView.setText(searchSubscription.getSearchTerm());
        // With a radius, the pattern takes the distance and then the post code; without one, the
        // all-distances pattern takes only the post code.
        if (searchSubscription.getMaxDistanceKm() != null) {
            String withinRadius = context.getString(R.string.search_subscriptions_within_radius);
            String formattedResult = String.format(Locale.getDefault(), withinRadius, searchSubscription.getMaxDistanceKm(),
                    searchSubscription.getPostCode());
            distanceTextView.setText(formattedResult);
        }
        else {
            String withinRadius = context.getString(R.string.search_subscriptions_within_all);
            String formattedResult = String.format(withinRadius, searchSubscription.getPostCode());
            distanceTextView.setText(formattedResult);
        }
    }

    @OnClick(R.id.remove_button)
    void onRemoveButtonClick() {
        // The position goes to the listener so the caller can drop that row; NO_POSITION means the
        // holder is detached, so nothing happens.
        int position = this.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        listener.onRemoveClicked(subscription, position);
    }

    @Override
    public void onClick(View view) {
        listener.onSelected(subscription);
    }

    public interface Listener {
        void onSelected(SearchSubscription searchSubscription);
        void onRemoveClicked(SearchSubscription searchSubscription, int position);
    }
}

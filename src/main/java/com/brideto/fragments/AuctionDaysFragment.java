/*
 * Shows an auction's viewing days and pickup days in one list switched by two tabs, and turns taps
 * on a day or its location into calendar or maps intents through the controller. The summary first
 * comes from the arguments bundle in onCreate and may be replaced by setupAuction. Both go into
 * the controller, which tab switches and clicks then read. setupAuction touches the adapter, tab
 * layout and text view, so it needs onCreateView to have run first. The selected tab decides both
 * which list is shown and which title a calendar event gets.
 */
package com.brideto.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brideto.R;
import com.brideto.adapters.AuctionDayRecyclerAdapter;
import com.brideto.auctions.model.AuctionSummary;
import com.brideto.model.AuctionDaySummary;
import com.brideto.model.Location;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AuctionDaysFragment extends Fragment implements AuctionDayRecyclerAdapter.Listener, TabLayout.OnTabSelectedListener {
    /**
     * These indices must match the order of tabs in the layout, since onTabSelected and
     * onDateClick map tab positions to day types through them.
     */
    private static final int TAB_VIEWING_DAYS = 0;
    private static final int TAB_PICKUP_DAYS = 1;

    @BindView(R.id.recyclerView)
    RecyclerView viewingPickupRecyclerView;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.emptyAuctionDaysTextView)
    TextView emptyAuctionDaysTextView;

    private AuctionDayRecyclerAdapter adapter;
    private AuctionDaysController controller;
    private Unbinder unbinder;

    public static AuctionDaysFragment newInstance(AuctionSummary auctionSummary) {
        AuctionDaysFragment fragment = new AuctionDaysFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable argument so a recreated fragment can read it back in onCreate.
        args.putSerializable("auctionSummary", auctionSummary);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the controller starts with a null summary, and onTabSelected then does
        // nothing until setupAuction supplies one.
        AuctionSummary auctionSummary = args != null ? (AuctionSummary) args.getSerializable("auctionSummary") : null;
        controller = new AuctionDaysController(auctionSummary);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auction_days, container, false);
        // ButterKnife fills the @BindView fields from the inflated view, and setupUI uses them, so
        // binding must come first.
        unbinder = ButterKnife.bind(this, view);
        setupUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields so the fragment stops holding the destroyed view.
        // Clearing unbinder prevents a second unbind, which the binding rejects with
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Chooses the initial list: viewing days when there are any, otherwise pickup days with the
     * pickup tab selected, otherwise an empty list with the viewing-days empty message. Selecting
     * the pickup tab fires onTabSelected through the listener added in setupUI, which sets the
     * same pickup list again from the controller's summary.
     */
    public void setupAuction(AuctionSummary summary) {
        if (summary == null) {
            return;
        }
        controller.setAuctionSummary(summary);
        if (!summary.getDisplayDaySummaries().isEmpty()) {
            setupAuctionDays(summary.getDisplayDaySummaries(), R.string.auction_info_no_viewing_days);
        } else if (!summary.getCollectionDaySummaries().isEmpty()) {
            setupAuctionDays(summary.getCollectionDaySummaries(), R.string.auction_info_no_collection_days);
            tabLayout.getTabAt(TAB_PICKUP_DAYS).select();
        } else {
            setupAuctionDays(new ArrayList<>(), R.string.auction_info_no_viewing_days);
        }
    }

    // region TabLayout.OnTabSelectedListener
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Reads the controller's summary, not the arguments, so the list follows the latest
        // setupAuction call.
        AuctionSummary summary = controller.getSummary();
        if (summary == null) {
            return;
        }
        List<AuctionDaySummary> auctionDays = new ArrayList<>();
        int emptyString = R.string.auction_info_no_viewing_days;
        // A position matching neither constant leaves the empty list and the viewing-days message.
        switch (tab.getPosition()) {
            case TAB_VIEWING_DAYS:
                auctionDays = summary.getDisplayDaySummaries();
                break;
            case TAB_PICKUP_DAYS:
                auctionDays = summary.getCollectionDaySummaries();
                emptyString = R.string.auction_info_no_collection_days;
                break;
        }
        setupAuctionDays(auctionDays, emptyString);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
    // endregion

    // region AuctionDayRecyclerAdapter.Listener
    @Override
    public void onDateClick(AuctionDaySummary auctionDaySummary) {
        // The selected tab, not the day itself, decides whether the event is titled as a viewing
        // or a pickup day. Each tab shows only its own kind of day, so the two agree.
        switch (tabLayout.getSelectedTabPosition()) {
            case TAB_VIEWING_DAYS:
                startActivity(controller.getViewingDayCalendarEventIntent(getResources(), auctionDaySummary));
                break;
            case TAB_PICKUP_DAYS:
                startActivity(controller.getPickupDayCalendarEventIntent(getResources(), auctionDaySummary));
                break;
        }
    }

    @Override
    public void onLocationClick(Location location) {
        // Null when there is no context or auction summary, and the tap is then ignored.
        Intent intent = controller.getMapsIntent(getContext(), location);
        if (intent == null) {
            return;
        }
        // A chooser with no title lets the user pick which app handles the geo URI.
        startActivity(Intent.createChooser(intent, null));
    }
    // endregion

    private void setupUI() {
        // The fragment acts as both the adapter's click listener and the tab listener, so row taps
        // and tab changes both reach the controller through it.
        adapter = new AuctionDayRecyclerAdapter();
        adapter.setListener(this);

        viewingPickupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewingPickupRecyclerView.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(this);
    }

    private void setupAuctionDays(List<AuctionDaySummary> summaries, int textResId) {
        adapter.setAuctionDays(summaries);
        // The text is reset on every call so the empty message matches the current tab even while
        // hidden. It becomes visible only for an empty list.
        emptyAuctionDaysTextView.setText(getString(textResId));
        emptyAuctionDaysTextView.setVisibility(summaries.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

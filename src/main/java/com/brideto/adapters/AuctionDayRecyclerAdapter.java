/*
 * Shows a list of auction-day summaries in a RecyclerView, one inflated item_auction_day row per
 * summary. The adapter passes itself to every row holder as the holder's listener, so date and
 * location taps go from holder to adapter to the single outer Listener set with setListener.
 * setListener must be called before any row can be tapped, because both click methods call the
 * listener directly.
 */
package com.brideto.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brideto.R;
import com.brideto.model.AuctionDaySummary;
import com.brideto.model.Location;
import com.brideto.ui.cells.AuctionDayViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AuctionDayRecyclerAdapter extends RecyclerView.Adapter<AuctionDayViewHolder> implements AuctionDayViewHolder.Listener {

    private List<AuctionDaySummary> auctionDays = new ArrayList<>();

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference instead of copying it, then redraws every row; later
     * changes to that list appear only after another notify.
     */
    public void setAuctionDays(List<AuctionDaySummary> auctionDays) {
        this.auctionDays = auctionDays;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AuctionDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_day, parent, false);
        // The adapter, not the outer listener, becomes the holder's listener, so setListener can
        // be called or changed after rows exist.
        return new AuctionDayViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull AuctionDayViewHolder holder, int position) {
        AuctionDaySummary auctionDay = auctionDays.get(position);
        holder.setupWithAuctionDay(auctionDay);
    }

    @Override
    public int getItemCount() {
        return auctionDays.size();
    }

    @Override
    public void onDateClick(AuctionDaySummary auctionDay) {
        listener.onDateClick(auctionDay);
    }

    @Override
    public void onLocationClick(Location location) {
        listener.onLocationClick(location);
    }

    public interface Listener {
        void onDateClick(AuctionDaySummary auctionDay);
        void onLocationClick(Location location);
    }
}

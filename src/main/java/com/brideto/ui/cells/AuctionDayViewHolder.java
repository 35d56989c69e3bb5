/*
 * Shows one auction day in a list row: setupWithAuctionDay stores the summary and fills the date,
 * location and description views, hiding each view whose data is missing. ButterKnife.bind in the
 * constructor fills the view fields, so it must run before the description view gets its movement
 * method. Taps on the calendar and location views go to the Listener and use the summary saved by
 * the last setupWithAuctionDay call.
 */
package com.brideto.ui.cells;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.R;
import com.brideto.helpers.DateTimeHelper;
import com.brideto.helpers.LinkUtils;
import com.brideto.model.AuctionDaySummary;
import com.brideto.model.LocalizedString;
import com.brideto.model.Location;
import com.brideto.ui.BVACustomLinkMovementMethod;

import org.joda.time.DateTime;

public class AuctionDayViewHolder extends RecyclerView.ViewHolder {

    private final Listener listener;

    /**
     * Summary from the last setupWithAuctionDay call. onLocationClick calls a method on it, so a
     * day must be bound before a tap reaches the location view.
     */
    private AuctionDaySummary auctionDay;

    @BindView(R.id.add_to_calendar_text_view)
    TextView addToCalendarTextView;
    @BindView(R.id.date_text_view)
    TextView dateTextView;
    @BindView(R.id.extra_info_text_view)
    TextView extraInfoTextView;
    @BindView(R.id.location_text_view)
    TextView locationTextView;

    public AuctionDayViewHolder(View itemView, Listener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.listener = listener;
        // Lets links that LinkUtils.setHtml renders into the description respond to taps. It is
        // set once here because the same view is reused for every bound day.
        extraInfoTextView.setMovementMethod(new BVACustomLinkMovementMethod(itemView.getContext()));
    }

    public void setupWithAuctionDay(AuctionDaySummary auctionDay) {
        this.auctionDay = auctionDay;

        DateTime startDate = auctionDay.getStartDate();
        DateTime endDate = auctionDay.getEndDate();

        // The add-to-calendar action depends on the start date, so both views are shown or hidden
        // together. endDate is passed as is and may be null.
        if (startDate != null) {
            String intervalDateString = DateTimeHelper.getInstance().getIntervalDateString(startDate, endDate);
            dateTextView.setText(intervalDateString);
            dateTextView.setVisibility(View.VISIBLE);
            addToCalendarTextView.setVisibility(View.VISIBLE);
        } else {
            dateTextView.setVisibility(View.GONE);
            addToCalendarTextView.setVisibility(View.GONE);
        }

        Location location = auctionDay.getLocation();
        if (location != null) {
            String formattedAddress = location.getFormattedAddress(locationTextView.getContext());
            locationTextView.setText(formattedAddress);
            locationTextView.setVisibility(View.VISIBLE);
        } else {
            locationTextView.setVisibility(View.GONE);
        }

        // The description shows only when both the localized wrapper and its value are non-null.
        // An empty string still counts as present and is rendered.
        LocalizedString descriptionLocalizedString = auctionDay.getDescription();
        String descriptionText = null;
        if (descriptionLocalizedString != null) {
            descriptionText = descriptionLocalizedString.getValue();
        }
        if (descriptionText != null) {
            LinkUtils.setHtml(extraInfoTextView, descriptionText, false);
            extraInfoTextView.setVisibility(View.VISIBLE);
        } else {
            extraInfoTextView.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.add_to_calendar_text_view)
    void onAgendaClick() {
        listener.onDateClick(auctionDay);
    }

    @OnClick(R.id.location_text_view)
    void onLocationClick() {
        // Passes the bound day's location, which may be null when the row has hidden its location
        // view.
        listener.onLocationClick(auctionDay.getLocation());
    }

    public interface Listener {
        void onDateClick(AuctionDaySummary auctionDay);
        void onLocationClick(Location location);
    }
}

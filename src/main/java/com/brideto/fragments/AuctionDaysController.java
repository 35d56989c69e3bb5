/*
 * Builds implicit intents for an auction's viewing and pickup days: an insert-event request that
 * calendar apps open prefilled, or a geo query that opens an address in a maps app. The fragment
 * creates it with the auction summary and may replace that summary later. The summary prefixes
 * every calendar title with the auction name. When the summary is null, titles carry only the day
 * type and the maps intent is null.
 */
package com.brideto.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.brideto.R;
import com.brideto.auctions.model.AuctionSummary;
import com.brideto.model.AuctionDaySummary;
import com.brideto.model.Location;

/**
 * This class is responsble to create the intent when a user asks for add the viewing/pick up days to the
 * calendar.
 */
public class AuctionDaysController {
    /**
     * May be null, for example when the fragment had no arguments; getCalendarEventTitle and
     * getMapsIntent both check for that.
     */
    private AuctionSummary auctionSummary;

    public AuctionDaysController(AuctionSummary auctionSummary) {
        this.auctionSummary = auctionSummary;
    }

    public void setAuctionSummary(AuctionSummary auctionSummary) {
        this.auctionSummary = auctionSummary;
    }

    public AuctionSummary getSummary() {
        return auctionSummary;
    }

    /**
     * Same event builder as pickup days; only the title resource differs, so the two kinds are
     * told apart in the calendar by title alone.
     */
    public Intent getViewingDayCalendarEventIntent(Resources resources, AuctionDaySummary viewingDay) {
        return getCalendarEventIntent(resources, R.string.auction_info_calendar_viewing_day, viewingDay);
    }

    public Intent getPickupDayCalendarEventIntent(Resources resources, AuctionDaySummary pickupDay) {
        return getCalendarEventIntent(resources, R.string.auction_info_calendar_pickup_day, pickupDay);
    }

    public Intent getMapsIntent(Context context, Location location) {
        // Returning null lets the caller skip launching when there is no context or summary yet.
        if (context == null || auctionSummary == null) {
            return null;
        }
        String address = location.getFormattedAddress(context);
        // The "geo:0,0?q=" form asks the map app to search for the query text rather than centre
        // on coordinates. Encoding keeps the spaces and commas of an address from breaking the
        // URI.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
        return new Intent(Intent.ACTION_VIEW, gmmIntentUri);
    }

    /**
     * ACTION_INSERT with the event item type is the calendar provider's request for a new event.
     * The begin time is always set. End time, description and location are added only when the day
     * has them, so absent fields are simply left out of the extras.
     */
    private Intent getCalendarEventIntent(Resources resources, int type, AuctionDaySummary day) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_INSERT)
                .setType("vnd.android.cursor.item/event");
        // getMillis gives epoch milliseconds, the unit CalendarContract expects for begin and end
        // times.
        intent.putExtra(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, day.getStartDate().getMillis());
        if (day.getEndDate() != null) {
            intent.putExtra(android.provider.CalendarContract.EXTRA_EVENT_END_TIME, day.getEndDate().getMillis());
        }
        intent.putExtra(android.provider.CalendarContract.Events.TITLE, getCalendarEventTitle(resources, type));
        if (day.getDescription() != null) {
            intent.putExtra(android.provider.CalendarContract.Events.DESCRIPTION, day.getDescription().getValue());
        }
        if (day.getLocation() != null) {
            intent.putExtra(android.provider.CalendarContract.Events.EVENT_LOCATION, day.getLocation().getFormattedAddress(resources));
        }
        return intent;
    }

    /**
     * If the resource text is "Viewing day" and the auction is named "Spring Sale", the result is
     * "Viewing day: Spring Sale". With no summary it is just "Viewing day".
     */
    private String getCalendarEventTitle(Resources resources, int type) {
        String title = resources.getString(type);

        if (auctionSummary == null) {
            return title;
        }

        return String.format("%s: %s", title, auctionSummary.getName().getValue());
    }
}

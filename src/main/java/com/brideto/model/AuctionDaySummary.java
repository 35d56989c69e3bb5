package com.brideto.model;

import org.joda.time.DateTime;

import java.io.Serializable;

/**
 * One viewing or collection day of an auction: its times, an optional description and the
 * location it takes place at. Serializable, like the AuctionSummary holding it.
 */
public class AuctionDaySummary implements Serializable {
    private DateTime startDate;
    private DateTime endDate;
    private LocalizedString description;
    private Location location;

    public DateTime getStartDate() {
        return startDate;
    }

    /**
     * May be null when the day has no end time.
     */
    public DateTime getEndDate() {
        return endDate;
    }

    public LocalizedString getDescription() {
        return description;
    }

    public Location getLocation() {
        return location;
    }
}

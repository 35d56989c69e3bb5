/*
 * Orders auction summaries by start date, earliest first, and breaks ties by the closing date of
 * each auction's first lot.
 */
package com.brideto.model;

import com.brideto.auctions.model.AuctionSummary;

import java.util.Comparator;

import org.joda.time.DateTime;

public class AuctionDateComparator implements Comparator<AuctionSummary>
{
    @Override
    public int compare(AuctionSummary first, AuctionSummary second)
    {
        DateTime firstStartDate = first.getStartDate();
        DateTime secondStartDate = second.getStartDate();

        // Equal start dates fall through to the first-lot closing dates, and the result is 0 only
        // when those also match. A null start or close date on the first argument throws
        // NullPointerException.
        if (firstStartDate.equals(secondStartDate)) {
            DateTime firstCloseDate = first.getDateOfFirstLotClosing();
            DateTime secondCloseDate = second.getDateOfFirstLotClosing();
            if (firstCloseDate.equals(secondCloseDate)) {
                return 0;
            }
            return firstCloseDate.isAfter(secondCloseDate) ? 1 : -1;
        } else {
            return firstStartDate.isAfter(secondStartDate) ? 1 : -1;
        }
    }
}

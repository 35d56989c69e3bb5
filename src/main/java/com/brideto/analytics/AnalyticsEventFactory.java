/*
 * Builds analytics events for user actions. Most methods take an enum constant, fill a new Bundle
 * with event-specific keys, attach the bundle to the constant and return it. The rest return the
 * constant without setting anything, so that constant keeps whatever parameters it last held.
 * Because the params live on the shared constant, a second call for the same event replaces the
 * first call's bundle, so each event should be logged before the same event is built again.
 */
package com.brideto.analytics;

import android.os.Bundle;

import com.brideto.auctions.model.AuctionSummary;
import com.brideto.home.model.InterestGroup;
import com.brideto.lotdetail.model.Lot;
import com.brideto.model.interfaces.LotRepresentable;
import com.brideto.ui.LotListRenderManager;

import java.math.BigDecimal;

import org.joda.time.DateTime;
import org.joda.time.Hours;

public class AnalyticsEventFactory {

    public static AnalyticsEvent newRegister(boolean isBusiness) {
        final AnalyticsEvent e = AnalyticsEvent.REGISTER;
        final Bundle params = new Bundle();

        // Stores Business when the flag is true and Private otherwise.
        params.putString("account_type", isBusiness ? "Business" : "Private");

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newLogin() {
        // Returns the constant without setting params; nothing in this class sets LOGIN params.
        return AnalyticsEvent.LOGIN;
    }

    public static AnalyticsEvent newSetFavorite(LotRepresentable lot) {
        final AnalyticsEvent e = AnalyticsEvent.SET_FAVORITE;
        // An empty bundle is attached, so any earlier parameters on this constant are cleared and
        // the event carries none.
        final Bundle params = new Bundle();

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newRemoveFavorite(LotRepresentable lot) {
        final AnalyticsEvent e = AnalyticsEvent.REMOVE_FAVORITE;
        // As with set-favorite, an empty bundle replaces any earlier parameters.
        final Bundle params = new Bundle();

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newGallery() {
        return AnalyticsEvent.GALLERY;
    }

    public static AnalyticsEvent newExtraDownload() {
        return AnalyticsEvent.EXTRA_DOWNLOAD;
    }

    public static AnalyticsEvent newShareAuction(AuctionSummary auction, String app) {
        final AnalyticsEvent e = AnalyticsEvent.SHARE_AUCTION;
        final Bundle params = new Bundle();

        // Only the target app's name is recorded; nothing from the auction is added.
        params.putString("app", app);

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newLotDetail(LotRepresentable lot) {
        final AnalyticsEvent e = AnalyticsEvent.LOT_DETAIL;
        final Bundle params = new Bundle();

        final DateTime now = DateTime.now();
        final DateTime closeDate = lot.getEndDate();
        // Counts whole hours only, so a lot ending 3 hours 59 minutes from now gives 3, and a lot
        // that has already ended gives zero or a negative number.
        int hoursToClose = Hours.hoursBetween(now, closeDate).getHours();

        params.putInt("hours_to_close", hoursToClose);

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newShareLot(Lot lot, String app) {
        final AnalyticsEvent e = AnalyticsEvent.SHARE_LOT;
        final Bundle params = new Bundle();

        params.putString("app", app);

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newCheckBid(Lot lot, boolean autoBid, BigDecimal bidAmount) {
        final AnalyticsEvent e = AnalyticsEvent.CHECK_BID;
        final Bundle params = new Bundle();

        params.putBoolean("auto_bid", autoBid);
        // intValue drops the fraction, so 125.75 is sent as 125, and amounts beyond the int range
        // wrap to the low 32 bits.
        params.putInt("amount", bidAmount.intValue());

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newPlaceBid(Lot lot, boolean autoBid, BigDecimal bidAmount) {
        final AnalyticsEvent e = AnalyticsEvent.PLACE_BID;
        final Bundle params = new Bundle();

        params.putBoolean("auto_bid", autoBid);
        // Same conversion as the check-bid event, so the amounts of the two events match for the
        // same input.
        params.putInt("amount", bidAmount.intValue());

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newSearch(String term) {
        final AnalyticsEvent e = AnalyticsEvent.SEARCH;
        final Bundle params = new Bundle();

        // The raw search term is sent under "term".
        params.putString("term", term);

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newSaveSearch(String term) {
        final AnalyticsEvent e = AnalyticsEvent.SAVE_SEARCH;
        final Bundle params = new Bundle();

        params.putString("term", term);

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newInvoiceDownload() {
        return AnalyticsEvent.INVOICE_DOWNLOAD;
    }

    public static AnalyticsEvent newInvoicePaid() {
        return AnalyticsEvent.INVOICE_PAID;
    }

    public static AnalyticsEvent newSealedBidsError(Lot lot) {
        final AnalyticsEvent e = AnalyticsEvent.SEALED_BIDS_ERROR;
        final Bundle params = new Bundle();

        // The ids are sent as decimal strings; the %d conversion throws
        // IllegalFormatConversionException if either getter returns a non-integral type.
        params.putString("auction", String.format("%d", lot.getAuctionId()));
        params.putString("lot", String.format("%d", lot.getId()));

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newReverseBidsError(Lot lot) {
        final AnalyticsEvent e = AnalyticsEvent.REVERSE_BIDS_ERROR;
        final Bundle params = new Bundle();

        // Uses the same keys and formatting as the sealed-bids event; only the event name differs.
        params.putString("auction", String.format("%d", lot.getAuctionId()));
        params.putString("lot", String.format("%d", lot.getId()));

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newWidgetOpen(String term) {
        final AnalyticsEvent e = AnalyticsEvent.WIDGET_USED;
        final Bundle params = new Bundle();

        // The term argument is stored under the key "category".
        params.putString("category", term);

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newCategoriesBrowse(InterestGroup group, String source) {
        final AnalyticsEvent e = AnalyticsEvent.CATEGORY;
        final Bundle params = new Bundle();

        // The name sent is the group's SEO URL tail, not a display title.
        params.putString("name", group.getSeoUrlTail());
        params.putString("id", group.getId());
        params.putString("source", source);

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newLotsViewMode(LotListRenderManager.ViewMode source) {
        final AnalyticsEvent e = AnalyticsEvent.VIEW_MODE;
        final Bundle params = new Bundle();

        // The mode stays an empty string for any view mode other than the three handled here.
        String modeString = "";
        switch (source) {
            case LIST:
                modeString = "List";
                break;
            case GRID:
                modeString = "Grid";
                break;
            case POSTER:
                modeString = "Poster";
                break;
        }

        params.putString("mode", modeString);

        e.setParams(params);
        return e;
    }

    public static AnalyticsEvent newLotSwipe(boolean direction) {
        final AnalyticsEvent e = AnalyticsEvent.LOT_SWIPE;
        final Bundle params = new Bundle();

        // True is sent as forward and false as back.
        params.putString("direction", direction ? "forward" : "back");

        e.setParams(params);
        return e;
    }
}

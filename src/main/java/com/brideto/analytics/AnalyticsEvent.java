/*
 * Lists the tracked analytics events, each with a fixed event name and an optional parameter
 * Bundle. Because enum constants are single shared instances, parameters set on a constant stay
 * attached to it for every later use until setParams is called again.
 */
package com.brideto.analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

public enum AnalyticsEvent implements AnalyticsEventConvertible {

    REGISTER("registered"),
    LOGIN("login"),
    SET_FAVORITE("add_favorite"),
    REMOVE_FAVORITE("remove_favorite"),
    SHARE_LOT("share_lot"),
    SHARE_AUCTION("share_auction"),
    EXTRA_DOWNLOAD("pdf_download"),
    GALLERY("gallery"),

    CATEGORY("browse_by_category"),
    LOT_DETAIL("lot_detail"),
    CHECK_BID("check_bid"),
    PLACE_BID("place_bid"),
    SEARCH("search"),
    SAVE_SEARCH("save_search"),
    INVOICE_DOWNLOAD("invoice_download"),
    INVOICE_PAID("invoice_paid"),

    SEALED_BIDS_ERROR("sealed_bids_link_missing"),
    REVERSE_BIDS_ERROR("reverse_bids_link_missing"),
    WIDGET_USED("widget_opened_lot"),
    VIEW_MODE("lots_view_mode"),
    RETURNS("order_return"),
    CUSTOMER_SERVICE("mybva_customer_service"),
    FEEDBACK("mybva_feedback"),
    TERMS("mybva_terms"),
    LOT_SWIPE("lot_swipe");

    /**
     * Mutable state on a shared constant, replaced by each setParams call on that constant.
     */
    private Bundle params;

    private final String name;

    AnalyticsEvent(String name) {
        this.name = name;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @Override
    public Bundle getParams() {
        return params;
    }
}

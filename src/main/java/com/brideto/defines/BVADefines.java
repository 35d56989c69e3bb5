/*
 * Holds app-wide constants for other classes to read statically: preference keys, validation regex
 * patterns, request codes, bid types, map and time-zone defaults, notification ids, intent extra
 * keys, timing values and three status enums. Nothing here holds state or runs logic.
 */
package com.brideto.defines;

public class BVADefines {
    public static final String TOUR_VERSION = "v1.0";

    /**
     * These strings are lookup keys, so renaming one leaves any value already stored under the old
     * name unread.
     */
    public static final String PREF_SEARCH_HISTORY = "bvaSearchHistory";
    public static final String PREF_LOGIN_CLIENT_NUMBER = "bvaClientNumber";
    public static final String PREF_LOGIN_USERNAME = "bvaUsername";
    public static final String PREF_LOGIN_PASSWORD = "bvaPassword";
    public static final String PREF_LOGIN_EMAIL = "bvaEmail";
    public static final String PREF_LOGIN_AUTO = "bvaAutoLogin";
    public static final String PREF_LOGIN_TIMESTAMP = "bvaTimestamp";
    public static final String PREF_TOKEN_ACCESS = "bvaAccessToken";
    public static final String PREF_TOKEN_REFRESH = "bvaRefreshToken";
    public static final String PREF_LOTS_VIEW_MODE = "lotsViewMode";
    public static final String PREF_SERVER_TIME_OFFSET = "serverTimeOffset";

    /**
     * Four digits then two ASCII letters in either case, so "1234AB" and "1234ab" fit; there are
     * no anchors, so String.matches needs the whole input to fit while Matcher.find accepts any
     * text containing it.
     */
    public static final String REGEX_POST_CODE_NL = "\\d{4}[a-zA-Z]{2}";
    public static final String REGEX_POST_CODE_BE = "\\d{4}";
    /**
     * Both the optional prefix group and the trailing run can be empty, so the empty string
     * matches, and "(+31) 20-123" matches with "(+31)" taken by the prefix.
     */
    public static final String REGEX_PHONE_NUMBER = "^(\\(?\\+?[0-9]*\\)?)?[0-9_\\- \\(\\)]*$";
    public static final String REGEX_EMAIL = ".+\\@.+\\..+";
    public static final String REGEX_USERNAME = "[0-9a-zA-Z_\\.\\-@]+";
    /**
     * Code points U+00C0 to U+02AF admit accented Latin letters; the pattern ends in * and $, so
     * an empty name matches too.
     */
    public static final String REGEX_NAME = "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$";

    /**
     * All seven request codes differ, so code that compares an incoming code can tell the flows
     * apart; a new code must not reuse one.
     */
    public static final int LOGIN_BIDDING = 559;
    public static final int LOGIN_FAVOURITES = 459;
    public static final int LOGIN_EXPIRED = 563;
    public static final int REGISTER_REQUEST = 560;
    public static final int INVOICE_DETAIL_REQUEST = 561;
    public static final int BID_REQUEST = 359;
    public static final int RESET_CREDENTIAL = 564;

    public static final int BID_NORMAL = 1;
    public static final int BID_AUTOMATIC = 2;

    public static final double MAP_LATITUDE_AMSTERDAM = 52.3667;
    public static final double MAP_LONGITUDE_AMSTERDAM = 4.9;
    public static final String NETHERLANDS_TIME_ZONE = "Europe/Amsterdam";

    /**
     * Android replaces a posted notification that has the same id, so these two must stay distinct
     * to be shown side by side.
     */
    public static final int NOTIFICATION_BAR_LOCAL_ID = 101;
    public static final int NOTIFICATION_BAR_CLOUD_ID = 100;

    public static final String EXTRA_AUCTION_ID = "auction";
    public static final String EXTRA_LOT_ID = "lot";
    public static final String EXTRA_INVOICE_ID = "invoice";
    public static final String EXTRA_AUCTION_SUMMARY = "auctionSummary";
    public static final String EXTRA_WIDGET_SOURCE = "widgetSource";
    public static final String EXTRA_INDEX = "index";

    /**
     * 1000 ms, a one-second refresh period.
     */
    public static final int LOT_REFRESH_MILLIS = 1000;

    public static final String EXTRA_DEEP_LINK = "deepLinkIntent";
    public static final String EXTRA_PUSH_EVENT = "pushEvent";
    public static final String EXTRA_LOCAL_EVENT = "localEvent";
    public static final String EXTRA_EVENT = "event";

    public static final int ANIMATION_TIME_LOT_LIMIT = 200;
    public static final int ANIMATION_TIME_LOT_PAGING = 400;

    public enum AuctionStatus {TO_OPEN, OPENED, CLOSING, CLOSED}

    ;

    public enum LotStatus {TO_OPEN, OPEN, CHECKING, CLOSED}

    ;

    public enum AuctionDetailType {LIST, THUMBNAILS}

    ;
}

/*
 * Collects shared string keys for intent extras and preferences, together with validation
 * patterns, timing values and localized web addresses. Each address getter or function fills a
 * language placeholder with the current resources language on every call, so a language change
 * shows up on the next access. A key only works if the writing side and the reading side use the
 * same constant.
 */
package com.brideto.app

import android.content.Context
import com.brideto.R
import com.brideto.helpers.LocaleProviderImpl

object BVADefines {
    // Intent extras keys
    const val EXTRA_AUCTION_DISPLAY_ID = "auctionDisplayId"
    const val EXTRA_AUCTION_ID = "auctionId"
    const val EXTRA_LOT_DISPLAY_ID = "lotDisplayId"
    const val EXTRA_LOT_ID = "lotId"
    const val EXTRA_LOT_DETAIL_TRACKING_SOURCE = "lotDetailsTrackingSource"
    const val EXTRA_WIDGET_SOURCE = "widgetSource"
    const val EXTRA_LOT = "lot"
    const val EXTRA_LOT_DETAIL = "lotDetail"
    const val EXTRA_AUCTION = "auction"
    const val EXTRA_MESSAGE = "message"
    const val EXTRA_EVENT = "event"
    const val EXTRA_DEEP_LINK = "deepLinkIntent"
    const val EXTRA_PUSH_EVENT = "pushEvent"
    const val EXTRA_LOCAL_EVENT = "localEvent"
    const val EXTRA_SELF_INTENT = "selfIntent"
    const val EXTRA_SOURCE = "source"
    const val EXTRA_CATEGORY_ID = "categoryId"
    const val EXTRA_CATEGORY_TYPE = "categoryType"
    const val EXTRA_AUCTION_SOURCE = "auctionSource"
    const val EXTRA_DATE_FROM = "dateFrom"
    const val EXTRA_DATE_TO = "dateTo"
    const val EXTRA_BID_STATUS = "bidStatus"
    const val EXTRA_INDEX = "index"

    // Preferences related keys
    const val PREF_LOGGED_IN = "bvaLoggedIn"
    const val PREF_LOGIN_USERNAME = "bvaUsername"
    const val PREF_LOGIN_USER_ID = "bvaB2CUserId"
    const val PREF_LOGIN_PERSONA_ID = "bvaPersonaId"
    const val PREF_LOGIN_EMAIL = "bvaEmail"
    const val PREF_SERVER_TIME_OFFSET = "serverTimeOffset"
    const val PREF_SEARCH_HISTORY = "bvaSearchHistory"
    const val PREF_LOTS_VIEW_MODE = "lotsViewMode"

    // Misc
    const val TOUR_VERSION = "v1.0"
    const val NETHERLANDS_TIME_ZONE = "Europe/Amsterdam"
    /**
     * In milliseconds, so one second.
     */
    const val TIMER_REFRESH_DELAY = 1000L
    const val REGEX_EMAIL = ".+\\@.+\\..+"
    /**
     * An optional leading group of an optional bracket, optional plus and digits, followed by any
     * digits, underscores, hyphens, spaces or brackets. Empty input also matches, so emptiness
     * must be checked separately.
     */
    const val REGEX_PHONE_NUMBER = "^(\\(?\\+?[0-9]*\\)?)?[0-9_\\- \\(\\)]*$"
    /**
     * Four digits directly followed by two letters, as in 1234AB. There are no anchors, so a
     * whole-input check depends on using a full-match call.
     */
    const val REGEX_POST_CODE_NL = "\\d{4}[a-zA-Z]{2}"
    /**
     * Four digits, as in 1000; like the pattern above, it has no anchors.
     */
    const val REGEX_POST_CODE_BE = "\\d{4}"
    /**
     * A positive integer without a leading zero: 12 passes, while 0 and 012 fail.
     */
    const val REGEX_HOUSE_NUMBER = "^[1-9]\\d*$"
    /**
     * Distinct from the local id below, so a notification posted with one id does not replace one
     * posted with the other.
     */
    const val NOTIFICATION_BAR_CLOUD_ID = 100
    const val NOTIFICATION_BAR_LOCAL_ID = 101
    const val HEADERS_ANIMATE_DURATION = 300L
    /**
     * Turns a fraction into a percentage, e.g. 0.25 × 100 = 25.
     */
    const val PERCENTAGE_MULTIPLIER = 100
    /**
     * Allows ASCII letters, spaces, code points U+00C0 to U+02AF (which include accented Latin
     * letters) and the listed punctuation. The star lets empty input pass, and only the end is
     * anchored.
     */
    const val REGEX_NAME = "[a-zA-Z \\u00C0-\\u02AF'\"&\\+,\\.\\(\\)/-]*$"

    /**
     * A custom getter, so the language is read again on every access rather than fixed when the
     * object is created.
     */
    val termsUrl: String get() =
            "https://auctionhouse.example/{language}/terms-and-conditions".replace(
                    "{language}",
                    LocaleProviderImpl.getResourcesLanguage()
                )

    val privacyUrl: String get() =
            "https://auctionhouse.example/{language}/privacy-cookie-statement".replace(
                    "{language}",
                    LocaleProviderImpl.getResourcesLanguage()
                )


    val faqUrl: String get() = "https://service.auctionhouse.example/hc/{language}".replace(
            "{language}",
            LocaleProviderImpl.getResourcesLanguage()
        )

    val deliveryUrl: String get() = "https://calculator.top-speed.be".replace(
            "{language}",
            LocaleProviderImpl.getResourcesLanguage()
        )

    fun getBiddingUrl(): String =
            ("https://service.auctionhouse.example/hc/{language}/categories/11420308732444-How-does-bidding-on-and-purchasing-lots-work").replace(
                    "{language}",
                    LocaleProviderImpl.getResourcesLanguage()
            )

    fun getBidDepositUrl(): String =
            ("https://service.auctionhouse.example/hc/{language}/articles/12100343496988-Bid-Deposit").replace(
                    "{language}",
                    LocaleProviderImpl.getResourcesLanguage()
            )

    val customerServiceUrl: String get() =
            "https://service.auctionhouse.example/hc/{language}/requests/new".replace(
                "{language}",
                LocaleProviderImpl.getResourcesLanguage()
            )

    /**
     * The tracking query is appended after the language swap; medium is inserted as given, without
     * URL encoding.
     */
    fun becomeSellerUrl(medium: String) = "https://sellers.auctionhouse.example/{language}".replace(
        "{language}",
        LocaleProviderImpl.getResourcesLanguage()
    ) + "?utm_source=tw-app&utm_medium=$medium"

    val directSalesUrl: String get() =
            "https://www.auctionhouse.example/{language}/direct-sales".replace(
                    "{language}",
                    LocaleProviderImpl.getResourcesLanguage()
               )

    /**
     * The template comes from a string resource, so each locale's resources can supply a different
     * address; any {language} placeholder in it is then filled.
     */
    fun screeningContactUrl(context: Context): String {
        val storeLocale = context.getString(R.string.screening_verification_learn_more_link)

        return storeLocale.replace(
            "{language}",
            LocaleProviderImpl.getResourcesLanguage()
        )
    }
}

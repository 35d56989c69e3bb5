/*
 * Lists the push event kinds. Each is tied to the identifier carried in a push's "event" field,
 * which chooses the destination screen.
 */
package com.brideto.fcm

import android.os.Bundle
import java.io.Serializable

enum class PushEvent(val eventIdentifier: String) : Serializable {
    OVERBID("overbid"),
    AUCTION_CLOSING("auction_closing"),
    FAVORITE_OPENING("favourite_opened"),
    FAVORITE_CLOSING("favourite_closing"),
    CHECKOUT_READY("checkout_ready"),
    INFO_MESSAGE("info_message"),
    AUTOBID_SUCCESSFUL("autobid_successful"),
    AUCTION_PROMO("auction_promo"),
    LOT_CATEGORY("lot_category"),
    LOT_CATEGORY_LIST("lot_category_list"),
    HOME("home"),
    AUCTIONS_CURRENT("auctions_current"),
    AUCTIONS_FUTURE("auctions_future"),
    SEARCH("search"),
    SEARCH_ALERTS("search_alerts"),
    MY_LOTS_WON("my_lots_won"),
    MY_LOTS_CURRENT("my_lots_current"),
    PERSONAL_OFFER("personal_offer"),
    LOST_LOT("lot_lost"),
    NOTIFICATION_SETTINGS("notification_settings");

    /**
     * Each enum constant is a single shared instance, so these fields are shared by every user of
     * that event and keep their last assigned values.
     */
    var title: String? = null
    var message: String? = null

    var extras: Bundle? = null

    companion object {
        /**
         * Matches ignoring case and returns null for unknown text. FAVORITE_OPENING matches
         * "favourite_opened".
         */
        fun fromString(text: String): PushEvent? {
            return values().find { it.eventIdentifier.equals(text, ignoreCase = true) }
        }
    }
}

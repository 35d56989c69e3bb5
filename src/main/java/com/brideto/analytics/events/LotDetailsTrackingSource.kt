/*
 * Lists where a lot-details view was opened from, each with a lowercase logValue for analytics.
 */
package com.brideto.analytics.events

enum class LotDetailsTrackingSource(val logValue: String) {
    LOT("lot"),
    HIGHLIGHTED_LOT("highlighted_lot"),
    AUCTION("auction"),
    HOME("home"),
    TRENDING_LOTS("trending_lots"),
    RECOMMENDATION("recommendation"),
    SEARCH("search"),
    FAVORITES("favorites"),
    PUSH_NOTIFICATION("push_notification");

    companion object {
        /**
         * Only null input gives null. A non-null string must match a constant name such as "HOME",
         * not its logValue, otherwise valueOf throws IllegalArgumentException.
         */
        fun valueOfOrNull(value: String?): LotDetailsTrackingSource? {
            return value?.let { valueOf(value) }
        }
    }
}

/*
 * Names the two bid events. Because enum constants are single instances, each metadata map is
 * shared by every use of that constant.
 */
package com.brideto.blueconic.events

enum class BidEvent : CustomEvent {

    CHECK_BID, PLACE_BID;

    override val eventName: String
        get() {
            return when (this) {
                CHECK_BID -> "check_bid"
                PLACE_BID -> "place_bid"
            }
        }

    override val metadata = mutableMapOf<String, Any>()

    companion object {
        const val KEY_ID = "identifier"
        const val KEY_CATEGORY = "category_id"
    }
}

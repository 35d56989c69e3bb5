/*
 * Names the lot view and favorite events. Each constant holds one mutable metadata map that every
 * use shares, and its keys match BidEvent's keys.
 */
package com.brideto.blueconic.events

enum class LotEvent: CustomEvent {

    LOT_VIEW, ADD_FAVORITE, REMOVE_FAVORITE;

    companion object {
        const val KEY_ID = "identifier"
        const val KEY_CATEGORY = "category_id"
    }

    override val eventName: String get() {
        return when (this) {
            LOT_VIEW -> "lot_view"
            ADD_FAVORITE -> "favourite_add"
            REMOVE_FAVORITE -> "favourite_remove"
        }
    }

    override val metadata = mutableMapOf<String, Any>()

}

/*
 * Builds tracker events by writing lot, bid or user data into the metadata of shared enum
 * constants and returning those constants. Fixed keys are written first and context maps are
 * merged last. Session, log-in and log-out factories return their constants unchanged.
 */
package com.brideto.blueconic.events

import com.brideto.lotdetail.model.UserLot
import com.brideto.model.UserRegistration
import com.brideto.model.interfaces.LotRepresentable
import com.brideto.snowplow.CustomContextConvertible

class EventFactory {
    companion object {

        fun newSessionStart(): CustomEvent = SessionEvent.SESSION_START

        fun newSessionEnd(): CustomEvent = SessionEvent.SESSION_END

        /**
         * Each factory fills in and returns a shared enum constant. Entries written here stay on
         * that constant for later calls unless overwritten or cleared.
         */
        fun newLotView(userLot: UserLot?, contexts: List<CustomContextConvertible>?): CustomEvent {
            return LotEvent.LOT_VIEW
                .apply {
                    metadata.clear()
                    // With a null lot, only context entries are written, so the event has no
                    // category unless a context supplies category_id.
                    userLot?.let {
                        metadata[LotEvent.KEY_ID] = userLot.lot.id.toString()
                        // A missing categoryLevel2 stores the text "null", which the tracker still
                        // publishes, for example lot_view_category with ["null"].
                        metadata[BidEvent.KEY_CATEGORY] = userLot.lot.categoryLevel2 ?: "null"
                    }
                    contexts?.forEach {
                        // Context entries go in after the id and category, so a context with the
                        // same key replaces them.
                        metadata.putAll(it.contextMap)
                    }
                }
        }

        /**
         * No category is written here, so the tracker publishes this event only if a context adds
         * category_id.
         */
        fun newAddFavorite(lotFavoritable: LotRepresentable, contexts: List<CustomContextConvertible>?): CustomEvent {
            return LotEvent.ADD_FAVORITE
                .apply {
                    metadata.clear()
                    metadata[LotEvent.KEY_ID] = lotFavoritable.id.toString()
                    contexts?.forEach {
                        metadata.putAll(it.contextMap)
                    }
                }
        }

        fun newRemoveFavorite(lotFavoritable: LotRepresentable, contexts: List<CustomContextConvertible>?): CustomEvent {
            return LotEvent.REMOVE_FAVORITE
                .apply {
                    metadata.clear()
                    metadata[LotEvent.KEY_ID] = lotFavoritable.id.toString()
                    contexts?.forEach {
                        metadata.putAll(it.contextMap)
                    }
                }
        }

        fun newCheckBid(userLot: UserLot, contexts: List<CustomContextConvertible>?): CustomEvent {
            return BidEvent.CHECK_BID
                .apply {
                    // The map is not cleared first, so context keys from an earlier check-bid call
                    // stay on the constant unless they are replaced.
                    metadata[BidEvent.KEY_ID] = userLot.lot.id.toString()
                    metadata[BidEvent.KEY_CATEGORY] = userLot.lot.categoryLevel2 ?: "null"
                    contexts?.forEach {
                        metadata.putAll(it.contextMap)
                    }
                }
        }

        fun newPlaceBid(userLot: UserLot, contexts: List<CustomContextConvertible>?): CustomEvent {
            return BidEvent.PLACE_BID
                .apply {
                    metadata[BidEvent.KEY_ID] = userLot.lot.id.toString()
                    metadata[BidEvent.KEY_CATEGORY] = userLot.lot.categoryLevel2 ?: "null"
                    contexts?.forEach {
                        metadata.putAll(it.contextMap)
                    }
                }
        }

        /**
         * The map is never cleared; each call only overwrites user_id.
         */
        fun newRegister(registration: UserRegistration): CustomEvent = UserEvent.REGISTRATION_COMPLETED
            .apply {
                metadata[UserEvent.KEY_USER_ID] = registration.id.toString()
            }


        fun newLogIn(): CustomEvent = UserEvent.LOGGED_IN

        fun newLogOut(): CustomEvent = UserEvent.LOGGED_OUT
    }
}

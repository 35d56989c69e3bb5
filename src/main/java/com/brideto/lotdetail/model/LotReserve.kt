package com.brideto.lotdetail.model

import com.brideto.type.MinimumBidAmountMet

/**
 * Represents the status of a reserve threshold for a lot's bidding.
 */
enum class LotReserve {
    /** The reserve price has been met. */
    MET,

    /** The reserve price has not been met. */
    NOT_MET,

    /** The lot has no reserve price. */
    NONE,
    /**
     * The semicolon ends the entry list and is required because members follow.
     */
    ;

    companion object {
        /**
         * Maps a [MinimumBidAmountMet] value from the Apollo API to a [LotReserve] value.
         *
         * @param reserve The [MinimumBidAmountMet] value from the API.
         * @return The corresponding [LotReserve] value.
         */
        fun fromApollo(reserve: MinimumBidAmountMet): LotReserve =
            when (reserve) {
                MinimumBidAmountMet.MINIMUM_BID_AMOUNT_MET -> MET
                MinimumBidAmountMet.MINIMUM_BID_AMOUNT_NOT_MET -> NOT_MET
                MinimumBidAmountMet.NO_MINIMUM_BID_AMOUNT -> NONE
                else -> throw NotImplementedError("Apollo MinimumBidAmountMet $reserve not yet implemented!")
            }
    }
}

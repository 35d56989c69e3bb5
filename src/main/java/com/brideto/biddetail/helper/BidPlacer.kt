package com.brideto.biddetail.helper

import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.lotdetail.model.Lot
import com.brideto.ui.Text
import java.math.BigDecimal

/**
 * Places bids for a lot and reports the outcome as a Result, so callers never handle exceptions
 * themselves.
 */
interface BidPlacer {

    /**
     * Places a bid.
     *
     * @param lot: The lot to bid on. While parts of the lot may be used by the method, you cannot expect an API call to be made with all fields.
     * @param bidAmount: The amount to bid. If null, lot's nextBidAmount is used.
     * @param autoBid: Whether to place an auto-bid.
     * @param preflightDeposit: If true, checks whether a deposit is required, returning early if so.
     * @param lotDetailsTrackingSource: Where this is triggered from.
     */
    suspend fun placeBid(
        lot: Lot,
        bidAmount: BigDecimal? = null,
        autoBid: Boolean = false,
        preflightDeposit: Boolean = false,
        lotDetailsTrackingSource: LotDetailsTrackingSource?,
    ): Result

    /**
     * Completed(false) means the request went through but the bid was not accepted. Error carries
     * text meant for display.
     */
    sealed interface Result {
        data class Completed(val success: Boolean) : Result
        data class Error(val message: Text) : Result
    }
}

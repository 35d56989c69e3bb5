/*
 * Carries a lot together with the current user's bidding, favorite and allocation flags, and
 * derives whether that user is winning.
 */
package com.brideto.lotdetail.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Gson fills lotMinimumAmountSet from the key lotminimumAmountSet; favorite is the only var, so it
 * can change on an existing instance.
 */
data class UserLot(
    val lot: Lot,
    val bidded: Boolean,
    val highestBidder: Boolean,
    var favorite: Boolean,
    val nextBidAmount: BigDecimal,
    val organisingChannel: String,
    val lotTypeName: String,
    val sealedBids: Boolean,
    val extraTermsRequired: Boolean,
    @SerializedName("lotminimumAmountSet") val lotMinimumAmountSet: Boolean,
    val minimumAlmostReached: Boolean,
    val minimumReached: Boolean,
    val realEstate: Boolean,
    val assignedExplicitly: Boolean,
    val awaitingAllocation: Boolean,
    val allocated: Boolean,
    val notAllocated: Boolean,
    val organisingChannelName: String,
    val auctionName: String,
    val lastAutoBid: Double,
    val bidLimitRequired: Boolean,
    val biddingDisabled: Boolean
) : Serializable {
    val lotId: String get() = lot.id

    /**
     * When a minimum amount is set, being highest bidder is not enough: highestBidder true with
     * minimumReached false gives false.
     */
    val isWinningBidder: Boolean get() = if (lotMinimumAmountSet) minimumReached && highestBidder else highestBidder
}

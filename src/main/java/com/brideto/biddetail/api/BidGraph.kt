/*
 * Declares the suspend operations the bid detail feature sends to the backend: placing bids,
 * fetching a cost breakdown, and deposit subscription, payment, refund and status calls, each
 * returning the generated Data of its query or mutation.
 */
package com.brideto.biddetail.api

import com.brideto.DepositStatusQuery
import com.brideto.GetCostBreakdownQuery
import com.brideto.PlaceBidMutation
import com.brideto.PlatformDepositMutation
import com.brideto.RefundDepositMutation
import com.brideto.SubscribeDepositMutation
import com.brideto.UnsubscribeDepositMutation
import com.brideto.type.BidRequest
import com.brideto.type.DepositStatusInput
import com.brideto.type.RefundDepositInput

interface BidGraph {
    suspend fun placeBid(bidRequest: BidRequest): PlaceBidMutation.Data

    suspend fun getCostBreakdown(bidRequest: BidRequest): GetCostBreakdownQuery.Data

    suspend fun subscribeDeposit(connectionId: String): SubscribeDepositMutation.Data

    suspend fun unsubscribeDeposit(connectionId: String): UnsubscribeDepositMutation.Data

    /**
     * lotId defaults to null, so callers may request a deposit without naming a lot.
     */
    suspend fun platformDeposit(lotId: String? = null): PlatformDepositMutation.Data

    suspend fun refundDeposit(request: RefundDepositInput): RefundDepositMutation.Data

    suspend fun depositStatus(request: DepositStatusInput): DepositStatusQuery.Data
}

/*
 * Implements the bid repository over a GraphQL client. Amounts are converted to cents and
 * currencies to their API values before each request, and each response is unwrapped into a plain
 * result. Refund responses are translated into the app's RefundStatus, and unknown statuses throw.
 * The class holds no state beyond the injected graph.
 */
package com.brideto.biddetail.repository

import com.brideto.apollo.toCents
import com.brideto.biddetail.api.BidGraph
import com.brideto.biddetail.model.CostBreakdown
import com.brideto.model.Currency
import com.brideto.mydetails.model.RefundStatus
import com.brideto.type.AccessType
import com.brideto.type.BidRequest
import com.brideto.type.BidType
import com.brideto.type.DepositStatusInput
import com.brideto.type.Platform
import com.brideto.type.RefundDepositInput
import java.math.BigDecimal

class BidRepositoryImpl(
    private val graph: BidGraph,
) : BidRepository {
    override suspend fun getCostBreakdown(
        lotId: String,
        amount: BigDecimal,
        currency: Currency,
    ): CostBreakdown {
        // A cost breakdown is always requested as a regular bid, even if the bid later placed is
        // an auto-bid.
        val bidRequest =
            BidRequest(
                amountInCents = amount.toCents(),
                bidType = BidType.REGULAR_BID,
                currency = currency.apolloCurrency,
                lotId = lotId,
            )

        val costBreakdown = graph.getCostBreakdown(bidRequest).costBreakdown

        return CostBreakdown.fromFragment(costBreakdown.totalCost)
    }

    override suspend fun placeBid(
        lotId: String,
        amount: BigDecimal,
        currency: Currency,
        autoBid: Boolean,
    ): Boolean {
        val bidRequest =
            BidRequest(
                amountInCents = amount.toCents(),
                bidType = if (autoBid) BidType.AUTO_BID else BidType.REGULAR_BID,
                currency = currency.apolloCurrency,
                lotId = lotId,
            )

        // The returned boolean is the server's acceptance flag, and any exception from the graph
        // call reaches the caller unchanged.
        val response = graph.placeBid(bidRequest)

        return response.placeBid
    }

    override suspend fun createPlatformDeposit(lotId: String?): Boolean {
        return graph.platformDeposit(lotId).platformDeposit
    }

    override suspend fun refundPlatformDeposit(depositId: String): RefundStatus {
        val response =
            graph.refundDeposit(
                RefundDepositInput(
                    accessType = AccessType.PLATFORM,
                    depositId = depositId,
                ),
            )

        // PENDING maps to Pending, DENIED to Denied with its parsed reason, and the generated
        // UNKNOWN__ fallback throws.
        return when (response.refundDeposit.refundStatus) {
            com.brideto.type.RefundStatus.PENDING -> RefundStatus.Pending
            com.brideto.type.RefundStatus.DENIED -> {
                // A DENIED response without a rejection reason throws NullPointerException. A
                // reason that matches no DeniedReason constant name makes valueOf throw
                // IllegalArgumentException.
                val deniedReason = response.refundDeposit.rejectionReason!!
                RefundStatus.Denied(
                    reason = RefundStatus.DeniedReason.valueOf(deniedReason),
                )
            }
            com.brideto.type.RefundStatus.UNKNOWN__ -> throw IllegalArgumentException("Cannot convert status RefundStatus.UNKNOWN__")
        }
    }

    override suspend fun getDepositStatus(): Boolean {
        // Platform.valueOf throws IllegalArgumentException if the generated enum has no constant
        // of that name. The result is the access field of the returned status.
        return graph.depositStatus(DepositStatusInput(Platform.valueOf("TWK"))).depositStatus.access
    }
}

/*
 * Declares the suspending bid and deposit operations: pricing a bid, placing it, and creating,
 * refunding and checking a platform deposit.
 */
package com.brideto.biddetail.repository

import com.brideto.biddetail.model.CostBreakdown
import com.brideto.model.Currency
import com.brideto.mydetails.model.RefundStatus
import java.math.BigDecimal

interface BidRepository {
    suspend fun getCostBreakdown(
        lotId: String,
        amount: BigDecimal,
        currency: Currency,
    ): CostBreakdown

    suspend fun placeBid(
        lotId: String,
        amount: BigDecimal,
        currency: Currency,
        autoBid: Boolean,
    ): Boolean

    /**
     * lotId defaults to null, so callers may create a deposit without naming a lot.
     */
    suspend fun createPlatformDeposit(lotId: String? = null): Boolean

    suspend fun refundPlatformDeposit(depositId: String): RefundStatus

    suspend fun getDepositStatus(): Boolean
}

/*
 * A bound reference that passes a possibly null LotDetailViewModel.CostBreakdownState to
 * setupCostBreakdown on the LotDetailActivity held as its receiver.
 */
package com.brideto.lotdetail

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetupCostBreakdownReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        LotDetailActivity::class.java,
        "setupCostBreakdown",
        "setupCostBreakdown(Lcom/brideto/lotdetail/LotDetailViewModel\$CostBreakdownState;)V",
        0,
    ),
    Function1<LotDetailViewModel.CostBreakdownState?, Unit> {
    /**
     * The receiver must be a LotDetailActivity, or the cast throws.
     */
    override fun invoke(p1: LotDetailViewModel.CostBreakdownState?) {
        (this.receiver as LotDetailActivity).setupCostBreakdown(p1)
    }
}

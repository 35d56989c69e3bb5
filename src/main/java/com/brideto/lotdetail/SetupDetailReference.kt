/*
 * A bound reference that passes a possibly null LotDetail to setupDetail on the LotDetailActivity
 * held as its receiver.
 */
package com.brideto.lotdetail

import com.brideto.lotdetail.model.LotDetail
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetupDetailReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, LotDetailActivity::class.java, "setupDetail", "setupDetail(Lcom/brideto/lotdetail/model/LotDetail;)V", 0),
    Function1<LotDetail?, Unit> {
    /**
     * The receiver must be a LotDetailActivity, or the cast throws.
     */
    override fun invoke(p1: LotDetail?) {
        (this.receiver as LotDetailActivity).setupDetail(p1)
    }
}

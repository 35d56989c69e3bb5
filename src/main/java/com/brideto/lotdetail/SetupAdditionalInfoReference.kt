/*
 * A bound reference that passes a possibly null String to setupAdditionalInfo on the
 * LotDetailActivity held as its receiver.
 */
package com.brideto.lotdetail

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetupAdditionalInfoReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, LotDetailActivity::class.java, "setupAdditionalInfo", "setupAdditionalInfo(Ljava/lang/String;)V", 0),
    Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        (this.receiver as LotDetailActivity).setupAdditionalInfo(p1)
    }
}

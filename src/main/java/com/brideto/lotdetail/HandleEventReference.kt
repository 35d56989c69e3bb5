/*
 * A bound reference that forwards each LotDetailViewModel.Event to handleEvent on the
 * LotDetailActivity held as its receiver.
 */
package com.brideto.lotdetail

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleEventReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, LotDetailActivity::class.java, "handleEvent", "handleEvent(Lcom/brideto/lotdetail/LotDetailViewModel\$Event;)V", 0),
    Function1<LotDetailViewModel.Event, Unit> {
    /**
     * The receiver must be a LotDetailActivity, or the cast throws.
     */
    override fun invoke(p1: LotDetailViewModel.Event) {
        (this.receiver as LotDetailActivity).handleEvent(p1)
    }
}

/*
 * A bound reference that passes a LotDetailViewModel.DocumentState to setupDocuments on the
 * LotDetailActivity held as its receiver.
 */
package com.brideto.lotdetail

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetupDocumentsReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, LotDetailActivity::class.java, "setupDocuments", "setupDocuments(Lcom/brideto/lotdetail/LotDetailViewModel\$DocumentState;)V", 0),
    Function1<LotDetailViewModel.DocumentState, Unit> {
    /**
     * The parameter is non-null, unlike the sibling setup references, so callers must always
     * supply a state.
     */
    override fun invoke(p1: LotDetailViewModel.DocumentState) {
        (this.receiver as LotDetailActivity).setupDocuments(p1)
    }
}

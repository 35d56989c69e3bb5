/*
 * A bound reference that passes the favorite flag to setupFavorite on the LotDetailActivity held
 * as its receiver.
 */
package com.brideto.lotdetail

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetupFavoriteReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, LotDetailActivity::class.java, "setupFavorite", "setupFavorite(Z)V", 0),
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (this.receiver as LotDetailActivity).setupFavorite(p1)
    }
}

/*
 * Holds the invoice number and auction id given at construction and lets the screen close itself:
 * cancelCheckout posts Navigate.Finish to navigator, which the observing activity turns into
 * finish().
 */
package com.brideto.checkout

import androidx.lifecycle.ViewModel

class CheckoutViewModel constructor(
        invoiceNumber: Int,
        auctionId: Int
) : ViewModel() {

    val invoiceNumber: Int
    val auctionId: Int
    private val _navigator = SingleLiveEvent<Navigate>()
    val navigator: SingleLiveEvent<Navigate>
        get() = _navigator

    fun cancelCheckout() {
        _navigator.postValue(Navigate.Finish)
    }

    sealed class Navigate {
        object Finish : Navigate()
    }

    init {
        this.invoiceNumber = invoiceNumber
        this.auctionId = auctionId
    }
}

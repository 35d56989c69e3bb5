/*
 * Creates CheckoutViewModel for one invoice number and one auction id. require throws
 * IllegalArgumentException unless modelClass is CheckoutViewModel or a supertype of it.
 */
package com.brideto.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CheckoutViewModelFactory(
    private val invoiceNumber: Int,
    private val auctionId: Int,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(CheckoutViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return CheckoutViewModel(invoiceNumber, auctionId) as T
    }
}

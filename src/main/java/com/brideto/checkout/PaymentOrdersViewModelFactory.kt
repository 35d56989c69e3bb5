/*
 * Creates PaymentOrdersViewModel over the held repository. require throws IllegalArgumentException
 * when modelClass is neither PaymentOrdersViewModel nor one of its supertypes.
 */
package com.brideto.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.checkout.repository.PaymentOrdersRepository

class PaymentOrdersViewModelFactory(
    private val repository: PaymentOrdersRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(PaymentOrdersViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return PaymentOrdersViewModel(repository) as T
    }
}

/*
 * Hands ViewModelProvider a CheckoutItemsViewModel over the held repository. require throws
 * IllegalArgumentException for a modelClass that is neither CheckoutItemsViewModel nor one of its
 * supertypes.
 */
package com.brideto.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.checkout.repository.CheckoutItemsRepository

class CheckoutItemsViewModelFactory(
    private val repository: CheckoutItemsRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(CheckoutItemsViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return CheckoutItemsViewModel(repository) as T
    }
}

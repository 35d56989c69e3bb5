/*
 * Supplies ViewModelProvider with an OrderDetailViewModel built from the source and repository
 * given to the constructor.
 */
package com.brideto.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brideto.checkout.repository.OrderDetailRepository

class OrderDetailViewModelFactory(
    private val source: OrderDetailViewModel.Source,
    private val repository: OrderDetailRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class that OrderDetailViewModel cannot be assigned to makes require throw
        // IllegalArgumentException, which keeps the unchecked cast below valid.
        require(modelClass.isAssignableFrom(OrderDetailViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return OrderDetailViewModel(source, repository) as T
    }
}

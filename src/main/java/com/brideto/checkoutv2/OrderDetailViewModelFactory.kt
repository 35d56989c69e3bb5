/*
 * Builds an OrderDetailViewModel from the given source and repository when a ViewModelProvider
 * asks for one.
 */
package com.brideto.checkoutv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.checkoutv2.OrderDetailViewModel.Source
import com.brideto.checkoutv2.repository.OrderDetailRepository

class OrderDetailViewModelFactory(

    private val source: Source,
    private val repository: OrderDetailRepository,

    ) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Accepts the ViewModel class or any supertype of it, and any other requested class throws
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(OrderDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            OrderDetailViewModel(source, repository) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}

/*
 * Builds OrdersViewModel from the given repository and file downloader.
 */
package com.brideto.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.app.FileDownloader
import com.brideto.orders.repository.OrdersRepository

class OrdersViewModelFactory(
    private val ordersRepository: OrdersRepository,
    private val fileDownloader: FileDownloader
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // require throws IllegalArgumentException for any class that OrdersViewModel cannot be
        // assigned to, so the unchecked cast below can't fail.
        require(modelClass.isAssignableFrom(OrdersViewModel::class.java))
        return OrdersViewModel(
            ordersRepository,
            fileDownloader
        ) as T
    }
}

/*
 * Builds InvoicesViewModel for ViewModelProvider, passing every instance the same repository and
 * file downloader.
 */
package com.brideto.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.app.FileDownloader
import com.brideto.checkout.repository.InvoicesRepository

class InvoicesViewModelFactory(
    private val repository: InvoicesRepository,
    private val fileDownloader: FileDownloader,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for any class that InvoicesViewModel cannot be assigned to throws
        // IllegalArgumentException rather than returning the wrong type.
        require(modelClass.isAssignableFrom(InvoicesViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return InvoicesViewModel(repository, fileDownloader) as T
    }
}

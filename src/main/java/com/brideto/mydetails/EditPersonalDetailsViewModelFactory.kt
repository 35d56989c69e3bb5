/*
 * Supplies EditPersonalDetailsViewModel with the given buyers API, and fails for any other
 * requested class.
 */
package com.brideto.mydetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.mydetails.api.BuyersApi

internal class EditPersonalDetailsViewModelFactory(
    private val buyersApi: BuyersApi
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException for an unrelated class; passing it means the new
        // instance is assignable to T.
        require(modelClass.isAssignableFrom(EditPersonalDetailsViewModel::class.java))
        return EditPersonalDetailsViewModel(buyersApi) as T
    }
}

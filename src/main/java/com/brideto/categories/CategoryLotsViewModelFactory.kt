/*
 * Builds CategoryLotsViewModel for the given InterestGroup. Any modelClass that
 * CategoryLotsViewModel cannot be assigned to fails require with IllegalArgumentException.
 */
package com.brideto.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.home.model.InterestGroup

class CategoryLotsViewModelFactory(
    private val category: InterestGroup,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(CategoryLotsViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return CategoryLotsViewModel(category) as T
    }
}

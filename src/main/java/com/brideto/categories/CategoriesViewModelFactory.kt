/*
 * Gives ViewModelProvider a CategoriesViewModel built on the held repository. require throws
 * IllegalArgumentException for any modelClass that CategoriesViewModel cannot be assigned to.
 */
package com.brideto.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.home.repository.CategoriesRepository

class CategoriesViewModelFactory(
    private val categoriesRepository: CategoriesRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(CategoriesViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return CategoriesViewModel(categoriesRepository) as T
    }
}

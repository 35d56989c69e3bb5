/*
 * Supplies ViewModelProvider with a CategoryListViewModel bound to a fixed level and repository;
 * create throws IllegalArgumentException for any requested class the view model cannot be assigned
 * to.
 */
package com.brideto.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brideto.home.repository.CategoriesRepository

class CategoryListViewModelFactory(
    private val level: CategoryLevel,
    private val categoriesRepository: CategoriesRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(CategoryListViewModel::class.java))
        @Suppress("UNCHECKED_CAST")
        return CategoryListViewModel(level, categoriesRepository) as T
    }
}

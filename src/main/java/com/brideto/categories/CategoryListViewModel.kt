/*
 * Exposes the categories for one CategoryLevel as LiveData. Construction calls refresh, which
 * publishes Loading, fetches either the top-level categories or the subcategories of the level's
 * parent category in viewModelScope, and then publishes Loaded.
 */
package com.brideto.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brideto.home.model.Category
import com.brideto.home.repository.CategoriesRepository
import kotlinx.coroutines.launch

class CategoryListViewModel(
    private val level: CategoryLevel,
    private val categoriesRepository: CategoriesRepository,
) : ViewModel() {

    sealed interface State {
        data object Loading : State
        data class Loaded(val categories: List<Category>) : State
    }

    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = _state

    init {
        refresh()
    }

    fun refresh() {
        // Reset to Loading on every reload, not only the first, so observers show progress again.
        _state.value = State.Loading
        viewModelScope.launch {
            val categories = when (level) {
                is CategoryLevel.Level1 ->
                    categoriesRepository.getTopLevelCategories()
                is CategoryLevel.Level2 ->
                    categoriesRepository.getSubCategories(level.level1Category.id)
                is CategoryLevel.Level3 ->
                    error("Not applicable for this level")
            }
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed;
            // clearing the ViewModel cancels the coroutine before a stale Loaded can arrive.
            _state.value = State.Loaded(categories)
        }
    }

}

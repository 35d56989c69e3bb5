/*
 * Holds the category browsing screen's state and emits one-shot events for navigation and loaded
 * categories. The observable state switches between Categories and Lots. Lots carries the selected
 * category and may carry the full category list. loadCategory fetches a category through
 * CategoriesRepository in viewModelScope and posts the result as an event. selectCategory picks
 * navigation directions from the current CategoryLevel, updates the state, then posts a Navigate
 * event.
 */
package com.brideto.categories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.brideto.categories.CategoriesViewModel.State.Categories
import com.brideto.categories.CategoriesViewModel.State.Lots
import com.brideto.categories.CategoryLevel.Level1
import com.brideto.home.model.Category
import com.brideto.home.repository.CategoriesRepository
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.launch

class CategoriesViewModel(
    private val categoriesRepository: CategoriesRepository
) : ViewModel() {

    /**
     * Starts in the Categories state, so observers get a value before any selection is made.
     */
    val state: MutableLiveData<State> = MutableLiveData(Categories)
    /**
     * Events are kept separate from state so that navigation and load results are one-shot signals
     * rather than a value replayed to each new observer.
     */
    val event: LiveEvent<Event> = LiveEvent()

    sealed interface State {
        data object Categories: State
        data class Lots(
            val categories: List<Category>?,
            val selected: Category
        ): State
    }

    sealed interface Event {
        data class Navigate(
            val directions: NavDirections
        ): Event
        data class LoadCategory(
            val category: Category?,
            val level: CategoryLevel
        ): Event
    }

    fun loadCategory(id: String, type: CategoryType) {
        viewModelScope.launch {
            when (type) {
                CategoryType.TopLevel -> {
                    val category = categoriesRepository.getTopLevelCategory(id)
                    event.postValue(Event.LoadCategory(category, Level1))
                }
                CategoryType.SubLevel -> {
                    val category = categoriesRepository.getSubCategory(id)
                    // A sub-category lookup that returns null falls back to Level1, and the event
                    // is still posted with a null category.
                    val level = category?.let { CategoryLevel.Level2(it) } ?: Level1
                    event.postValue(Event.LoadCategory(category, level))
                }
            }
        }
    }

    fun setCategoryState() {
        state.value = Categories
    }

    fun setLotsState(category: Category) {
        // Keeps the list from the current Lots state. If the state is Categories, the new Lots
        // gets a null list.
        val categories = (state.value as? Lots)?.categories
        state.value = Lots(categories, category)
    }

    fun selectCategory(
        category: Category,
        allCategories: List<Category>? = null,
        level: CategoryLevel,
        all: Boolean = false
    ) {
        when(level) {
            Level1 -> {
                val directions = TopCategoryListFragmentDirections
                    .actionAllCategoriesFragmentToSubCategoriesFragment(category.name, category)
                // The state is set synchronously before the navigation event is posted, and
                // postValue delivers that event later on the main thread.
                state.value = Categories
                event.postValue(Event.Navigate(directions))
            }
            is CategoryLevel.Level2 -> {
                val directions = SubCategoryListFragmentDirections.actionSubCategoriesFragmentToCategoryLotsFragment(
                    category.name,
                    category,
                    if (all) Level1 else CategoryLevel.Level2(category)
                )
                state.value = Lots(allCategories, category)
                event.postValue(Event.Navigate(directions))
            }
            is CategoryLevel.Level3 -> error("Not applicable for this level")
        }
    }
}

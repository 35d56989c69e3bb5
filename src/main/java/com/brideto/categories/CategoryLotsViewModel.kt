/*
 * Holds the selected group and the lot count as LiveData that only this class can change; the
 * group starts from the constructor value, while lotCount stays unset until setLotCount is first
 * called.
 */
package com.brideto.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brideto.home.model.InterestGroup

class CategoryLotsViewModel(
    category: InterestGroup,
) : ViewModel() {

    private val _selectedCategory = MutableLiveData<InterestGroup>(category)
    val selectedCategory: LiveData<InterestGroup> get() = _selectedCategory
    fun setSelectedCategory(category: InterestGroup) {
        _selectedCategory.value = category
    }

    private val _lotCount = MutableLiveData<Int>()
    val lotCount: LiveData<Int> get() = _lotCount
    fun setLotCount(count: Int) {
        _lotCount.value = count
    }
}

/*
 * Binds InterestGroup items to the item_category_picker layout and passes taps on each row's click
 * view to the supplied callback. The top-level selected binding adapter maps a layout's selected
 * attribute onto View.isSelected.
 */
package com.brideto.home

import android.view.View
import androidx.databinding.BindingAdapter
import com.brideto.R
import com.brideto.databinding.ItemCategoryPickerBinding
import com.brideto.home.model.InterestGroup
import com.velvira.component.android.adapter.SimpleDataBoundAdapter
import kotlin.properties.Delegates

class CategoryPickerAdapter (private val onCategoryClick: (InterestGroup) -> Unit) :
    SimpleDataBoundAdapter<ItemCategoryPickerBinding>(R.layout.item_category_picker) {

    /**
     * Any assignment, even of an equal list, calls notifyDataSetChanged and redraws every row.
     */
    var interestGroups by Delegates.observable (emptyList<InterestGroup>()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = interestGroups.size

    override fun onBindItem(binding: ItemCategoryPickerBinding, position: Int) {
        binding.data = interestGroups[position]
        binding.clickView.setOnClickListener { onCategoryClick (interestGroups[position]) }
    }

}

@BindingAdapter("selected")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

@file:JvmName("CategoryPickerAdapterKt")

package com.brideto.home

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Lets layouts bind a selected attribute to the view's selected state.
 */
@BindingAdapter("selected")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

/*
 * Shows categories as a horizontal row of bound items and provides a data-binding attribute that
 * loads a drawable by its resource name. Setting the categories list rebinds the whole row, and
 * each bound item sends its own category to the click callback given at construction.
 */
package com.brideto.home

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.brideto.R
import com.brideto.databinding.ItemCategoryHorizontalBinding
import com.brideto.home.model.FirebaseCategory
import com.velvira.component.android.adapter.SimpleDataBoundAdapter
import kotlin.properties.Delegates

class CategoriesAdapter(private val onCategoryClick: (FirebaseCategory) -> Unit) :
    SimpleDataBoundAdapter<ItemCategoryHorizontalBinding>(R.layout.item_category_horizontal) {

    /**
     * Any assignment, even of an equal list, redraws every row.
     */
    var categories by Delegates.observable(emptyList<FirebaseCategory>()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = categories.size

    override fun onBindItem(binding: ItemCategoryHorizontalBinding, position: Int) {
        val category = categories[position]
        binding.data = category
        binding.root.setOnClickListener { onCategoryClick(category) }
    }
}

@BindingAdapter("imageResourceName")
fun setImageResourceName(imageView: ImageView, name: String?) {
    // A null name leaves the current image in place.
    name ?: return

    val id = imageView.resources.getIdentifier(
        name,
        "drawable",
        imageView.context.packageName
    )

    imageView.setImageResource(id)
}

/*
 * Shows categories in a RecyclerView and reports taps through the constructor callback. Assigning
 * a non-null list to interestGroups copies it into categories. The categories observer then
 * submits it to ListAdapter for a DiffUtil comparison. Assigning null leaves the displayed list
 * unchanged. Rows count as the same item when their ids match, and they are redrawn when name or
 * id differs.
 */
package com.brideto.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brideto.databinding.ItemCategoryVerticalBinding
import com.brideto.home.model.Category
import kotlin.properties.Delegates

class CategoriesListAdapter(
    private val onCategoryClick: (Category) -> Unit
) :
    ListAdapter<Category, CategoriesListAdapter.CategoryViewHolder>(DiffCallBack()) {

    var interestGroups: List<Category>? by Delegates.observable(null) { _, _, newValue ->
        newValue?.let { categories = it }
    }

    /**
     * Every assignment calls submitList, but ListAdapter skips the diff when it gets the same list
     * instance it already holds.
     */
    private var categories: List<Category> by Delegates.observable(emptyList()) { _, _, newValue ->
        submitList(newValue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemCategoryVerticalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        with(holder.binding) {
            titleTextView.text = category.name
            // The listener is replaced on each bind, so a recycled row reports the category it
            // currently shows.
            root.setOnClickListener {
                onCategoryClick(category)
            }
        }
    }

    class CategoryViewHolder(val binding: ItemCategoryVerticalBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class DiffCallBack : DiffUtil.ItemCallback<Category>() {
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
            oldItem.name == newItem.name && oldItem.id == newItem.id
    }
}

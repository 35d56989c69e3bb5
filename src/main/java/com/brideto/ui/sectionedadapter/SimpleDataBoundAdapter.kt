/*
 * Flat counterpart to the sectioned adapter: every position binds through one binding type.
 * Subclasses implement onBindItem and override getItemLayoutId when no layout id is passed in.
 */
package com.brideto.ui.sectionedadapter

import androidx.databinding.ViewDataBinding

abstract class SimpleDataBoundAdapter<T : ViewDataBinding>(
    private val itemLayoutId: Int? = null
) : BaseDataBoundAdapter<ViewDataBinding>() {

    override fun bindItem(holder: DataBoundViewHolder<ViewDataBinding>?, position: Int, payloads: MutableList<Any>) {
        if (holder == null) return

        // The unchecked cast assumes the item layout inflates a T.
        val binded = holder.binding as T
        onBindItem(binded, position)
    }

    abstract fun onBindItem(binding: T, position: Int)

    override fun getItemLayoutId(position: Int): Int {
        return itemLayoutId ?: throw IllegalStateException("No item layout provided, and [getItemLayoutId:position] not overridden.")
    }
}

package com.velvira.component.android.adapter

import androidx.databinding.ViewDataBinding

/**
 * A generic data bound adapter.
 */
abstract class SimpleDataBoundAdapter<T : ViewDataBinding>(
    private val itemLayoutId: Int? = null
) : BaseDataBoundAdapter<ViewDataBinding>() {

    /** Called when an item is bound to its ViewDataBinding. Implementors should set required data to apply. */
    abstract fun onBindItem(binding: T, position: Int)

    /**
     * Override this for multiple item layouts. Otherwise the constructor's itemLayoutId is
     * required.
     */
    override fun getItemLayoutId(position: Int): Int {
        return itemLayoutId ?: throw IllegalStateException("No item layout provided, " +
                "and [getItemLayoutId:position] not overridden."
        )
    }

    override fun bindItem(
        holder: DataBoundViewHolder<ViewDataBinding>?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder == null) return
        // The cast is unchecked. The item layout must inflate to a binding of type T.
        onBindItem(holder.binding as T, position)
    }
}

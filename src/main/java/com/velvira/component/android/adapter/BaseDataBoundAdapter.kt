package com.velvira.component.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows are data bindings. The layout id of a position is its view type, so each
 * layout gets its own view holders.
 */
abstract class BaseDataBoundAdapter<T : ViewDataBinding> : RecyclerView.Adapter<DataBoundViewHolder<T>>() {

    abstract fun getItemLayoutId(position: Int): Int

    abstract fun bindItem(holder: DataBoundViewHolder<T>?, position: Int, payloads: MutableList<Any>)

    override fun getItemViewType(position: Int): Int = getItemLayoutId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<T> =
        DataBoundViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: DataBoundViewHolder<T>, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        bindItem(holder, position, payloads)
        // Apply the values set in bindItem now rather than on the next frame.
        holder.binding.executePendingBindings()
    }
}

package com.brideto.mybva.faq

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A FAQ row holding its binding; each subclass binds one FAQItem subtype.
 */
abstract class FAQHolder<BINDING : ViewBinding, ITEM : FAQItem>(val binding: BINDING) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: ITEM, onItemClick: (FAQItem) -> Unit)
}

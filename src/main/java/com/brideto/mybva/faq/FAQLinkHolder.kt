/*
 * Binds a link row by showing its title resolved with the row's resources; tapping anywhere on the
 * row passes the item to the callback.
 */
package com.brideto.mybva.faq

import com.brideto.databinding.ItemFaqBinding

class FAQLinkHolder(binding: ItemFaqBinding) : FAQHolder<ItemFaqBinding, FAQItem.Link>(binding) {
    override fun bind(item: FAQItem.Link, onItemClick: (FAQItem) -> Unit) {
        with(binding) {
            optionTitle.text = item.title.getString(root.resources)
            root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}

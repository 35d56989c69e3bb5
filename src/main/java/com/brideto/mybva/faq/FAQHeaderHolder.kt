/*
 * Shows the customer-service header row; bind sets nothing and ignores clicks.
 */
package com.brideto.mybva.faq

import com.brideto.databinding.ItemFaqCustomerServiceBinding

class FAQHeaderHolder(binding: ItemFaqCustomerServiceBinding) :
    FAQHolder<ItemFaqCustomerServiceBinding, FAQItem.Header>(binding) {
    override fun bind(item: FAQItem.Header, onItemClick: (FAQItem) -> Unit) {
    }
}

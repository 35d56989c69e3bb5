/*
 * Models the two FAQ row kinds and how DiffUtil compares them. The single Header matches any
 * Header. Links share identity by title and have equal content only when their URLs also match.
 */
package com.brideto.mybva.faq

import com.brideto.ui.Text

sealed class FAQItem {
    data object Header : FAQItem() {
        override fun isSame(other: FAQItem): Boolean = other is Header
        override fun isContentSame(other: FAQItem): Boolean = other is Header
    }

    data class Link(val url: String, val title: Text) : FAQItem() {
        override fun isSame(other: FAQItem): Boolean = other is Link && other.title == title
        override fun isContentSame(other: FAQItem): Boolean =
            other is Link && other.title == title && other.url == url
    }

    abstract fun isSame(other: FAQItem): Boolean
    abstract fun isContentSame(other: FAQItem): Boolean
}

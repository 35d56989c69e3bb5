/*
 * Maps each row kind to its RecyclerView view type; values must stay distinct.
 */
package com.brideto.mybva.faq

internal enum class ItemType(val viewType: Int) {
    Header(0),
    Link(1)
}

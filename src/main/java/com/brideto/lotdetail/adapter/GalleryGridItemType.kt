/*
 * These indexes are the view types that getItemViewType returns and onCreateViewHolder matches, so
 * they must stay distinct.
 */
package com.brideto.lotdetail.adapter

internal enum class GalleryGridItemType(val index: Int) {
    PHOTO(0),
    VIDEO(1),
    TOUR(2)
}

/*
 * Shows lot media in a grid, inflating a photo, video or tour item layout based on each item's
 * type. getItemViewType turns the item's class into a GalleryGridItemType index, and
 * onCreateViewHolder turns that index back into a holder. Each holder receives its item and the
 * pick callback, and swapItems replaces the whole list at once.
 */
package com.brideto.lotdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brideto.databinding.ItemGalleryPhotoBinding
import com.brideto.databinding.ItemGalleryTourBinding
import com.brideto.databinding.ItemGalleryVideoBinding
import com.brideto.lotdetail.model.LotMedia

internal class GalleryGridAdapter(
    private val onMediaPicked: (LotMedia) -> Unit
) : RecyclerView.Adapter<GalleryGridItemHolder<*>>() {

    /**
     * Holds the adapter's own copy of the items, so later changes to the list passed to swapItems
     * do not affect the grid.
     */
    private val items: MutableList<LotMedia> = mutableListOf()

    /**
     * The list is cleared and then refilled, and the whole grid is rebound; passing an empty list
     * empties the grid.
     */
    fun swapItems(newItems: List<LotMedia>) {
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    /**
     * An index that matches no enum entry throws IllegalStateException with the unknown value in
     * its message.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryGridItemHolder<*> {
        val type =
            checkNotNull(GalleryGridItemType.values().firstOrNull { it.index == viewType }) {
                "Unknown viewType $viewType"
            }

        return when (type) {
            GalleryGridItemType.PHOTO -> PhotoHolder(
                ItemGalleryPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GalleryGridItemType.VIDEO -> VideoHolder(
                ItemGalleryVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GalleryGridItemType.TOUR -> TourHolder(
                ItemGalleryTourBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is LotMedia.Image -> GalleryGridItemType.PHOTO.index
            is LotMedia.Movie -> GalleryGridItemType.VIDEO.index
            is LotMedia.Tour -> GalleryGridItemType.TOUR.index
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: GalleryGridItemHolder<*>,
        position: Int
    ) {
        // The holder decides how to show the item and when to call onMediaPicked.
        holder.bindItem(items[position], onMediaPicked)
    }
}

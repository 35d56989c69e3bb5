/*
 * Base class for grid holders: it uses the binding's root as the holder view, and subclasses
 * implement bindItem to show an item and report a pick.
 */
package com.brideto.lotdetail.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.brideto.lotdetail.model.LotMedia

abstract class GalleryGridItemHolder<BINDING : ViewBinding>(binding: BINDING) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bindItem(media: LotMedia, onMediaPicked: (LotMedia) -> Unit)
}

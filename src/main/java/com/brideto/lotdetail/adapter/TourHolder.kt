/*
 * Binds a tour grid cell: the image gets a new LotMedia.Tour built from the URL, while taps report
 * the original media.
 */
package com.brideto.lotdetail.adapter

import com.brideto.databinding.ItemGalleryTourBinding
import com.brideto.lotdetail.model.LotMedia

class TourHolder(val binding: ItemGalleryTourBinding) : GalleryGridItemHolder<ItemGalleryTourBinding>(binding) {

    override fun bindItem(media: LotMedia, onMediaPicked: (LotMedia) -> Unit) {
        binding.image.setTourMedia(LotMedia.Tour(media.url))
        binding.root.setOnClickListener {
            onMediaPicked(media)
        }
    }

}

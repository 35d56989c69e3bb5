/*
 * Binds a photo grid cell: loads the image from the media URL and reports that same media to the
 * picker callback when the cell is tapped.
 */
package com.brideto.lotdetail.adapter

import com.brideto.databinding.ItemGalleryPhotoBinding
import com.brideto.helpers.loadImage
import com.brideto.lotdetail.model.LotMedia

class PhotoHolder(val binding: ItemGalleryPhotoBinding) : GalleryGridItemHolder<ItemGalleryPhotoBinding>(binding) {

    override fun bindItem(media: LotMedia, onMediaPicked: (LotMedia) -> Unit) {
        binding.image.loadImage(media.url, false)
        binding.root.setOnClickListener {
            onMediaPicked(media)
        }
    }

}

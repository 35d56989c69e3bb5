/*
 * Binds a video grid cell by pulling a thumbnail frame from the URL and reporting taps to the
 * picker callback.
 */
package com.brideto.lotdetail.adapter

import android.media.MediaMetadataRetriever
import com.brideto.databinding.ItemGalleryVideoBinding
import com.brideto.lotdetail.model.LotMedia

class VideoHolder(val binding: ItemGalleryVideoBinding) : GalleryGridItemHolder<ItemGalleryVideoBinding>(binding) {

    override fun bindItem(media: LotMedia, onMediaPicked: (LotMedia) -> Unit) {
        val retriever = MediaMetadataRetriever()
        // Cleared first, since a recycled holder would otherwise keep the previous video's
        // thumbnail.
        binding.image.setImageDrawable(null)
        // Any failure in setDataSource or frame extraction is swallowed, leaving the cell blank.
        runCatching {
            retriever.setDataSource(media.url)
            // Without a frame the image is left unset
            val thumbnail = retriever.frameAtTime ?: return@runCatching
            binding.image.setImageBitmap(thumbnail)
            binding.image.isZoomable = false
        }
        // Runs after runCatching, so the retriever is released whether extraction succeeded or
        // failed.
        retriever.release()
        binding.root.setOnClickListener {
            onMediaPicked(media)
        }
    }
}

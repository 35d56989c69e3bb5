package com.brideto.lotdetail.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brideto.lotdetail.model.LotMedia
import kotlin.properties.Delegates

/**
 * Pager adapter that shows one fragment per media item and keys each page by the item's hash.
 */
class GalleryFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private var playPosition: Long? = null
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    interface Listener {
        fun onCancelAutoScroll()

        fun onMediaClick(media: LotMedia, playPosition: Long? = null)
    }

    var listener: Listener? = null

    /**
     * A new list rebinds all pages; an equal one leaves the attached pages bound (rebinding them throws).
     */
    var media: List<LotMedia> by Delegates.observable(emptyList()) { _, old, new ->
        if (old != new) notifyDataSetChanged()
    }
    var isZoomable: Boolean = false

    override fun getItemCount() = media.size

    /**
     * Must agree with getItemId. FragmentStateAdapter uses it to decide which saved fragments to
     * keep, so two items with the same hash would share one page.
     */
    override fun containsItem(itemId: Long): Boolean {
        return media.any { it.hash == itemId }
    }

    override fun getItemId(position: Int): Long {
        return media[position].hash
    }

    override fun createFragment(position: Int): Fragment {
        val item = media[position]

        return when (item) {
            is LotMedia.Image -> ImageFragment().apply {
                arguments = bundleOf(
                    "item" to item,
                    "zoomable" to isZoomable
                )
                // The listener is copied when the fragment is created, so setting the adapter's
                // listener later does not reach existing pages.
                listener = this@GalleryFragmentPagerAdapter.listener
            }

            is LotMedia.Movie -> MovieFragment().apply {
                arguments = bundleOf(
                    "item" to item,
                    "zoomable" to isZoomable,
                    "playPosition" to this@GalleryFragmentPagerAdapter.playPosition
                )
                listener = this@GalleryFragmentPagerAdapter.listener
            }.also {
                // The start position only applies to the first movie page created
                playPosition = null
            }

            is LotMedia.Tour -> TourFragment().apply {
                arguments = bundleOf(
                    "item" to item
                )
                listener = this@GalleryFragmentPagerAdapter.listener
            }
        }
    }

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}

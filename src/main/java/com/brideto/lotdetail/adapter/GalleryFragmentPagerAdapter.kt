/*
 * Supplies ViewPager2 pages for a lot's media list by creating an image, movie or tour fragment
 * for each item, and defines two data-binding adapters that load pictures into those pages. Items
 * are keyed by their hash, so getItemId and containsItem let FragmentStateAdapter decide which
 * fragments to keep when the list changes. The listener, isZoomable and playPosition are read only
 * when a fragment is created, so they must be set before the pages are built. PhotoView.setMedia
 * loads a webp variant of the media URL through Glide, and ImageView.setTourMedia loads the Open
 * Graph image of the tour URL.
 */
package com.brideto.lotdetail.adapter

import android.net.Uri
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brideto.BVAApplication
import com.brideto.app.isAliveContext
import com.brideto.lotdetail.model.LotMedia
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.github.chrisbanes.photoview.PhotoView
import com.kedia.ogparser.OpenGraphCacheProvider
import com.kedia.ogparser.OpenGraphCallback
import com.kedia.ogparser.OpenGraphParser
import com.kedia.ogparser.OpenGraphResult
import kotlin.properties.Delegates

/**
 * playPosition is the start position handed to the first movie page created; createFragment sets
 * it to null right after that page is built.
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

    /**
     * Each fragment gets a copy of this reference when it is created, so assigning a new listener
     * later reaches only pages created afterwards.
     */
    var listener: Listener? = null

    /**
     * A new list rebinds all pages; an equal one leaves the attached pages bound (rebinding them throws).
     */
    var media: List<LotMedia> by Delegates.observable(emptyList()) { _, old, new ->
        if (old != new) notifyDataSetChanged()
    }
    /**
     * Goes into the arguments of image and movie pages when they are created; tour pages ignore
     * it.
     */
    var isZoomable: Boolean = false

    override fun getItemCount() = media.size

    /**
     * FragmentStateAdapter calls this after a data change to decide whether a kept fragment's id
     * still exists, so it must use the same key as getItemId.
     */
    override fun containsItem(itemId: Long): Boolean {
        return media.any { it.hash == itemId }
    }

    /**
     * The hash serves as the stable id, so two items with the same hash would map to one fragment.
     */
    override fun getItemId(position: Int): Long {
        return media[position].hash
    }

    /**
     * The media subtype picks the fragment. For example, in a list of [Image, Movie, Movie] with
     * playPosition 5000, the first Movie created gets 5000 and the second gets null.
     */
    override fun createFragment(position: Int): Fragment {
        val item = media[position]

        return when (item) {
            is LotMedia.Image -> ImageFragment().apply {
                arguments = bundleOf(
                    "item" to item,
                    "zoomable" to isZoomable
                )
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

    /**
     * Holds the RecyclerView only while the adapter is attached to it and is cleared on detach.
     */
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

private const val CONTROLLER_HIDE_DELAY = 2000 // 2 Seconds

// -- BINDING ADAPTER -- //
@BindingAdapter("media", "zoomable")
internal fun PhotoView.setMedia(media: LotMedia, zoomable: Boolean) {
    // The zoom flag is set on the PhotoView before the image request starts.
    isZoomable = zoomable

    // appendQueryParameter keeps any existing query, so ".../a.jpg" becomes
    // ".../a.jpg?imageFormat=webp" and ".../a.jpg?w=100" becomes
    // ".../a.jpg?w=100&imageFormat=webp".
    val imageUrlWithQuery = Uri.parse(media.url).buildUpon()
        .appendQueryParameter("imageFormat", "webp")
        .build()

    val imageUrlWithQueryString = imageUrlWithQuery.toString()
    val glideUrl = GlideUrl(
        imageUrlWithQueryString, LazyHeaders.Builder()
            .addHeader("User-Agent", "BVA/ com.bva-auctions Android")
            .build()
    )

    // Glide.with(context) ties the request to the lifecycle of the view's context.
    Glide.with(context).load(glideUrl).into(this)

}

@BindingAdapter("tourMedia")
fun ImageView.setTourMedia(media: LotMedia) {
    val callback = object : OpenGraphCallback {

        // The parse result can arrive after the screen is gone, so the context is checked first,
        // because Glide rejects loads for a destroyed activity.
        override fun onPostResponse(openGraphResult: OpenGraphResult) {
            this@setTourMedia.context
                ?.takeIf { it.isAliveContext() }
                ?.let { context ->
                    Glide.with(context).load(openGraphResult.image).into(this@setTourMedia)
                }
        }

        // On a parse error the view keeps whatever it already showed.
        override fun onError(error: String) {
        }
    }
    // A new parser is built on every bind, and its cache uses the application context so that the
    // cache does not hold on to the view's activity.
    val parser = OpenGraphParser(
        callback = callback,
        cacheProvider = OpenGraphCacheProvider(
            BVAApplication.context
        )
    )
    parser.parse(url = media.url)
}

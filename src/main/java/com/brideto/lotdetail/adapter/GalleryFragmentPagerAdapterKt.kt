@file:JvmName("GalleryFragmentPagerAdapterKt")

package com.brideto.lotdetail.adapter

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.brideto.BVAApplication
import com.brideto.app.isAliveContext
import com.brideto.lotdetail.model.LotMedia
import com.github.chrisbanes.photoview.PhotoView
import com.kedia.ogparser.OpenGraphCacheProvider
import com.kedia.ogparser.OpenGraphCallback
import com.kedia.ogparser.OpenGraphParser
import com.kedia.ogparser.OpenGraphResult

private const val CONTROLLER_HIDE_DELAY = 2000 // 2 Seconds

// -- BINDING ADAPTER -- //
@BindingAdapter("media", "zoomable")
internal fun PhotoView.setMedia(media: LotMedia, zoomable: Boolean) {
    isZoomable = zoomable

    val imageUrlWithQuery = Uri.parse(media.url).buildUpon()
        .appendQueryParameter("imageFormat", "webp")
        .build()

    val imageUrlWithQueryString = imageUrlWithQuery.toString()
    // The header is sent with every request for this image.
    val glideUrl = GlideUrl(
        imageUrlWithQueryString, LazyHeaders.Builder()
            .addHeader("User-Agent", "BVA/ com.bva-auctions Android")
            .build()
    )

    Glide.with(context).load(glideUrl).into(this)

}

@BindingAdapter("tourMedia")
fun ImageView.setTourMedia(media: LotMedia) {
    val callback = object : OpenGraphCallback {

        // The parse can finish after the host screen is gone, and Glide.with rejects a destroyed
        // activity, so such loads are skipped.
        override fun onPostResponse(openGraphResult: OpenGraphResult) {
            this@setTourMedia.context
                ?.takeIf { it.isAliveContext() }
                ?.let { context ->
                    Glide.with(context).load(openGraphResult.image).into(this@setTourMedia)
                }
        }

        override fun onError(error: String) {
        }
    }
    // The cache gets the application context so it does not keep the view's context alive.
    val parser = OpenGraphParser(
        callback = callback,
        cacheProvider = OpenGraphCacheProvider(
            BVAApplication.context
        )
    )
    parser.parse(url = media.url)
}

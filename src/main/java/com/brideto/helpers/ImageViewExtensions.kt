/*
 * Loads remote images into an ImageView with Glide, always center-cropping them and optionally
 * rounding their corners, after adding size and format query parameters to the URL. The optimized
 * variant first asks ImageServerHelper for a URL that matches the view's current width and height.
 * It then goes through the same loading path with thumbnail and webp left at true.
 */
package com.brideto.helpers

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.brideto.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

fun ImageView.loadImage(
    url: String?,
    roundedCorners: Boolean,
    thumbnail: Boolean = true,
    webp: Boolean = true
) {
    // First clear previous requests.
    Glide.with(context).clear(this)
    // When no url, set a placeholder image.
    if (url.isNullOrBlank()) {
        // A null or blank url shows the placeholder and returns before the background is cleared,
        // so the loading background stays in that case.
        setImageResource(R.drawable.image_placeholder)

        return
    }

    // Remove the loading background.
    background = null

    val cornerRadius = context.resources.getDimension(R.dimen.rounded_thumbnail_corner_radius)
    val transform = if (roundedCorners) {
        MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(
                cornerRadius.toInt(),
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        )
    } else {
        CenterCrop()
    }

    // Parameters are appended after any existing query, so "a.jpg" with both flags on becomes
    // "a.jpg?imageSize=512x384&imageFormat=webp".
    val uriBuilder = Uri.parse(url).buildUpon()
    if (thumbnail) {
        uriBuilder.appendQueryParameter(
            "imageSize", "512x384"
        )
    }
    if (webp) {
        uriBuilder.appendQueryParameter("imageFormat", "webp")
    }

    Glide.with(context)
        .load(uriBuilder.build())
        .apply(RequestOptions.bitmapTransform(transform))
        .into(this)
}

/**
 * Loads [url] at the image server resolution closest to this view's current size.
 */
fun ImageView.loadOptimizedImage(
    url: String?,
    imageServerHelper: ImageServerHelper,
    roundedCorners: Boolean
) {
    // A null url stays null here, so loadImage falls back to the placeholder.
    val optimizedUrl = url?.let {
        imageServerHelper.createOptimizedImageUrl(it, ImageServerHelper.ImageSize(width, height))
    }
    loadImage(optimizedUrl, roundedCorners)
}

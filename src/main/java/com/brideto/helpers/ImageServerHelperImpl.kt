/*
 * Rewrites image urls so that their resolution path segment names the supported size closest to a
 * requested size. newInstance parses the supported sizes from a resource array of WIDTHxHEIGHT
 * strings. createOptimizedImageUrl picks the nearest size and rebuilds the url around it,
 * remembering the last request so that a repeated size skips the search. Urls without a resolution
 * segment, or marked as not available, are returned unchanged.
 */
package com.brideto.helpers

import android.content.res.Resources
import android.net.Uri
import com.brideto.R
import kotlin.math.abs

class ImageServerHelperImpl(private val imageSizes: List<ImageServerHelper.ImageSize>) : ImageServerHelper {

    private var cachedInputSize = ImageServerHelper.ImageSize(0, 0)
    private lateinit var cachedOutputSize: ImageServerHelper.ImageSize

    override fun createOptimizedImageUrl(url: String, size: ImageServerHelper.ImageSize): String {
        var optimizedUrl = url
        if (imageSizes.isNotEmpty() && !size.isEmpty) {
            // Only recomputes the closest size when the requested size differs from the previous
            // call's.
            if (size != cachedInputSize) {
                cachedInputSize = size
                cachedOutputSize = closestSize(size)
            }
            optimizedUrl = createUrl(url, cachedOutputSize)
        }
        return optimizedUrl
    }

    private fun closestSize(outputSize: ImageServerHelper.ImageSize): ImageServerHelper.ImageSize {
        // Finds a result size which is the closest to the output size.
        var resultSize: ImageServerHelper.ImageSize? = null
        val dataIterator = imageSizes.iterator()
        if (dataIterator.hasNext()) {
            resultSize = dataIterator.next()
            if (dataIterator.hasNext()) {
                // Distance is the sum of the width and height differences. For a request of
                // 500x400 against 640x480 and 320x240, the distances are 220 and 340, so 640x480
                // wins. Ties keep the earlier size.
                var minDiff = abs(resultSize.width - outputSize.width) + abs(resultSize.height - outputSize.height)
                do {
                    val currentSize = dataIterator.next()
                    val currentDiff = abs(currentSize.width - outputSize.width) + abs(currentSize.height - outputSize.height)
                    if (minDiff > currentDiff) {
                        resultSize = currentSize
                        minDiff = currentDiff
                    }
                } while (dataIterator.hasNext())
            }
        }
        return (resultSize ?: imageSizes.first())
    }

    private fun createUrl(url: String, size: ImageServerHelper.ImageSize): String {
        val uri = Uri.parse(url)
        if (!uri.hasValidResolutionSegment()) {
            return url
        }
        return Uri.Builder()
            .scheme(uri.scheme)
            .authority(uri.authority)
            .apply {
                // Copies every segment except the last two, then puts the chosen size in place of
                // the old resolution segment and keeps the file name last.
                for (i in 0 until uri.pathSegments.size - 2) {
                    appendPath(uri.pathSegments[i])
                }
                appendPath(size.toString())
                appendPath(uri.lastPathSegment)
            }
            .build()
            .toString()
    }

    companion object {

        /**
         * Partial string in the url of an image while it's still not available.
         */
        const val IMAGE_NOT_AVAILABLE = "im-not-available"

        fun newInstance(resources: Resources): ImageServerHelperImpl {
            val sizes = resources.getTextArray(R.array.image_server_resolutions).map { size ->
                with(size.split("x")) {
                    ImageServerHelper.ImageSize(first().toInt(), last().toInt())
                }
            }
            return ImageServerHelperImpl(sizes)
        }
    }
}

val Uri.secondLastPathSegment: String?
    get() {
        if (pathSegments.size < 2) {
            return null
        }

        return pathSegments[pathSegments.size - 2]
    }

fun Uri.hasValidResolutionSegment(): Boolean {
    if (path == null) {
        return false
    }

    val resolutionSegment = secondLastPathSegment ?: return false

    // The url is valid only when the path lacks the not-available marker and the second-to-last
    // segment contains an x, in either case.
    return (!path!!.contains(ImageServerHelperImpl.IMAGE_NOT_AVAILABLE) && resolutionSegment.contains("x", true))
}

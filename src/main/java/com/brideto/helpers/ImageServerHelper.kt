package com.brideto.helpers

/**
 * Picks an image server url whose resolution fits the size an image is shown at.
 */
interface ImageServerHelper {
    fun createOptimizedImageUrl(url: String, size: ImageSize): String

    /**
     * Written as "WIDTHxHEIGHT", the form of the resolution segment in image urls.
     */
    data class ImageSize(val width: Int, val height: Int) {
        val isEmpty: Boolean
            get() = width <= 0 || height <= 0

        override fun toString(): String = "${width}x$height"
    }
}

@file:JvmName("ImageServerHelperImplKt")

package com.brideto.helpers

import android.net.Uri

val Uri.secondLastPathSegment: String?
    get() {
        // Returns null when the path has fewer than two segments.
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

    // A url is resizable only if its second-last segment contains "x" in either case and the path
    // lacks the not-available marker.
    return (!path!!.contains(ImageServerHelperImpl.IMAGE_NOT_AVAILABLE) && resolutionSegment.contains("x", true))
}

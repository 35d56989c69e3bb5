/*
 * Starts and stops a slow, continuous smooth scroll of a RecyclerView.
 */
package com.brideto.ui

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.startMarquee(millisPerInch: Float = 3000f) {
    object : LinearSmoothScroller(context) {
        /**
         * Milliseconds per pixel. At 480 dpi the default gives 3000 / 480 = 6.25 ms, about 160
         * pixels per second, or one inch every three seconds.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            millisPerInch / displayMetrics.densityDpi
    }.apply {
        targetPosition = 1000
    }.also {
        layoutManager?.startSmoothScroll(it)
    }
}

fun RecyclerView.stopMarquee() {
    // Starting another smooth scroller stops the running one; runCatching discards any exception
    // from this call.
    LinearSmoothScroller(context).apply {
        targetPosition = -1
    }.also {
        runCatching {
            layoutManager?.startSmoothScroll(it)
        }
    }
}

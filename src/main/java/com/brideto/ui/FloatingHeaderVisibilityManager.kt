package com.brideto.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * Tells a callback whether a floating header should show. It forces the header visible when the
 * first item is on screen, and otherwise switches only after enough scrolling in one direction.
 */
class FloatingHeaderVisibilityManager(
    private val onVisibilityChanged: (Boolean) -> Unit,
) : RecyclerView.OnScrollListener() {

    private var buffer = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager?.findFirstVisibleItemPosition() == 0) {
            onVisibilityChanged(true)
            return
        }

        // The buffer accumulates dy and is clamped to the range -60 to 60. Starting from 0,
        // scrolling down 70 reports false and clamps the buffer to 60, so upward travel must then
        // exceed 120 before true is reported. The callback fires on every event past a threshold,
        // not only when the state changes.
        buffer += dy
        when {
            buffer > HYSTERESIS -> onVisibilityChanged(false)
            buffer < -HYSTERESIS -> onVisibilityChanged(true)
        }
        buffer = min(HYSTERESIS, buffer)
        buffer = max(-HYSTERESIS, buffer)
    }

    companion object {
        private const val HYSTERESIS = 60
    }
}

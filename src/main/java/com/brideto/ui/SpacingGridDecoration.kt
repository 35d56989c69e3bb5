package com.brideto.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between grid items: each item gets half of [spacing] on every side, so neighbours are
 * [spacing] apart.
 */
class SpacingGridDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}

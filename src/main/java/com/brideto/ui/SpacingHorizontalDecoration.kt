package com.brideto.ui

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R

/**
 * Gaps between the items of a horizontal list: every item but the first gets the spacing on its
 * start side.
 */
class SpacingHorizontalDecoration(
    resources: Resources,
    @DimenRes spacingRes: Int = R.dimen.recycler_view_item_spacing,
) : RecyclerView.ItemDecoration() {
    private val spacing = resources.getDimensionPixelSize(spacingRes)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = spacing
        }
    }
}

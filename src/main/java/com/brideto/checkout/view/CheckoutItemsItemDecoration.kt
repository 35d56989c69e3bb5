/*
 * Adds spacing around checkout list items according to each item's view type. Hint, header and
 * footer rows get only bottom space or none. Lot cards in the grid get full outer margins and half
 * gaps between columns, using span indices from the layout manager's span size lookup. Spacing is
 * read from a dimension resource on every call.
 */
package com.brideto.checkout.view

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.checkout.CheckoutItemsAdapter

class CheckoutItemsItemDecoration(
    @DimenRes private val spacingRes: Int = R.dimen.recycler_view_item_spacing,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val spacing = parent.resources.getDimension(spacingRes).toInt()
        val position = parent.getChildAdapterPosition(view)
        // Both !! calls throw if the list has no adapter or the view type matches no ItemType, so
        // every view type the adapter emits must appear in ItemType.
        val viewType = parent.adapter!!.getItemViewType(position)
        val type = CheckoutItemsAdapter.ItemType.values().firstOrNull { it.viewType == viewType }!!

        when (type) {
            CheckoutItemsAdapter.ItemType.HINT -> {
                outRect.setEmpty()
                outRect.bottom = spacing / 2
            }
            CheckoutItemsAdapter.ItemType.HEADER -> {
                outRect.setEmpty()
                outRect.bottom = spacing
            }
            CheckoutItemsAdapter.ItemType.FOOTER -> {
                outRect.setEmpty()
            }
            CheckoutItemsAdapter.ItemType.LOT -> {
                // The cast fails for any layout manager other than GridLayoutManager.
                val layoutManager = parent.layoutManager as GridLayoutManager
                val spanCount = layoutManager.spanCount
                val spanSizeLookup = layoutManager.spanSizeLookup
                val spanIndex = spanSizeLookup.getSpanIndex(position, layoutManager.spanCount)
                val isStartSpan = spanIndex == 0
                val isEndSpan = spanIndex == (spanCount - 1)

                // Edge columns get full spacing and inner sides get half, so two neighbours add up
                // to one full gap. With spacing 16 and two columns, the left card gets 16 left and
                // 8 right, and the right card gets 8 and 16. With one column, a card is both start
                // and end and gets 16 on each side.
                if (isStartSpan) {
                    outRect.left = spacing
                } else {
                    outRect.left = spacing / 2
                }

                if (isEndSpan) {
                    outRect.right = spacing
                } else {
                    outRect.right = spacing / 2
                }

                outRect.bottom = spacing
            }
        }
    }
}

/*
 * Item decoration that leaves a gap below every item except the last and draws a thin tinted line
 * inside that gap. getItemOffsets reserves twice the spacing dimension. onDraw places a line
 * dividerHeight tall whose bottom edge sits spacing above the end of the gap. Both use the same
 * shouldDrawDivider test, so gaps and lines always match.
 */
package com.brideto.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import kotlin.math.roundToInt

/**
 * Horizontal Divider between items.
 */
class SpacingDividerVerticalDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimension(R.dimen.recycler_view_item_spacing).toInt()
    private val dividerHeight =
        context.resources.getDimension(R.dimen.recycler_view_divider_height).toInt()

    /**
     * A ShapeDrawable with no shape fills its bounds as a rectangle, so tinting it gives a solid
     * line.
     */
    private val dividerDrawable by lazy {
        DrawableCompat.wrap(ShapeDrawable()).apply {
            DrawableCompat.setTint(
                this,
                ContextCompat.getColor(context, R.color.color_stroke_neutral_subtle_default),
            )
        }
    }

    /**
     * Reused for every child in onDraw, so drawing does not allocate a Rect per child.
     */
    private val tempRect by lazy { Rect() }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (shouldDrawDivider(parent, view)) {
            outRect.bottom = (spacing * 2)
        } else {
            outRect.bottom = 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return

        canvas.save()

        // Set dimensions.
        val left: Int
        val right: Int
        // With clipToPadding, the lines span only the padded content width and are clipped to it;
        // save and restore undo the clip afterwards.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom,
            )
        } else {
            left = 0
            right = parent.width
        }

        // Set divider function.
        val drawDivider = { child: View ->
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, tempRect)
            val bottom = tempRect.bottom + child.translationY.roundToInt() - spacing
            val top = bottom - dividerHeight

            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(canvas)
        }

        // Draw dividers.
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)

            // For example, spacing 8 and dividerHeight 1 give a 16-pixel gap; if the decorated
            // bottom is 116, the line spans 107 to 108, and translationY moves it along with an
            // animating item.
            if (shouldDrawDivider(parent, child)) {
                drawDivider(child)
            }
        }

        canvas.restore()
    }

    private fun shouldDrawDivider(parent: RecyclerView, child: View): Boolean {
        val adapterPosition = parent.getChildAdapterPosition(child)
        // With no adapter, isLast is false, so any child with a valid position gets a divider; a
        // child at NO_POSITION gets none.
        val isLast = parent.adapter?.let { adapterPosition == it.itemCount - 1 } ?: false
        return adapterPosition != RecyclerView.NO_POSITION && !isLast
    }
}

// Stand-in for com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar (SegmentedProgressBar library,
// not served): a bar of segmentCount segments, completedSegments of them filled; playSegment fills
// the next one over the given time.
package com.carlosmuvi.segmentedprogressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Paints segmentCount light grey boxes with a 4 dp gap between them. Dark grey covers the
 * completed ones, and the next one in proportion to the running animation. The colours are fixed
 * here.
 */
class SegmentedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var segmentCount: Int = 1
        set(value) { field = value.coerceAtLeast(1); invalidate() }

    var completedSegments: Int = 0
        set(value) { field = value.coerceIn(0, segmentCount); playing = 0f; invalidate() }

    private var playing = 0f
    private var animator: ValueAnimator? = null
    private val gap = 4 * resources.displayMetrics.density
    private val containerPaint = Paint().apply { color = Color.LTGRAY }
    private val fillPaint = Paint().apply { color = Color.DKGRAY }

    fun playSegment(timeInMilliseconds: Long) {
        if (completedSegments >= segmentCount) return
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = timeInMilliseconds
            addUpdateListener { playing = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = (width - gap * (segmentCount - 1)) / segmentCount
        for (i in 0 until segmentCount) {
            val left = i * (width + gap)
            canvas.drawRect(left, 0f, left + width, height.toFloat(), containerPaint)
            val filled = when {
                i < completedSegments -> 1f
                i == completedSegments -> playing
                else -> 0f
            }
            if (filled > 0f) canvas.drawRect(left, 0f, left + width * filled, height.toFloat(), fillPaint)
        }
    }
}

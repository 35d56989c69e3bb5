// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library, not served): an image view
// that, while zoomable, scales its content with a pinch (1x to 3x).
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isZoomable: Boolean = true
        set(value) {
            field = value
            if (!value) { scaleX = 1f; scaleY = 1f }
        }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = (scaleX * detector.scaleFactor).coerceIn(1f, 3f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isZoomable) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        return true
    }
}

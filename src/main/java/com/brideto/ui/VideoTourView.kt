/*
 * A LinearLayout inflated from View3dTourBinding that shows a video icon and a 3D tour marker.
 * Styled attributes pick one of four gradient backgrounds and whether children gravitate to the
 * end edge. Callers then call setFeaturesEnabled to show the features, the separator and the whole
 * row.
 */
package com.brideto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.brideto.R
import com.brideto.databinding.View3dTourBinding

class VideoTourView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = View3dTourBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.VideoTourView)
        // Attributes are read by index, so index 1 (rounded) and 0 (align to border) depend on the
        // declared order of the styleable.
        val rounded = ta.getBoolean(1, false)
        val alignToBorder = ta.getBoolean(0, false)
        // Aligning to the border selects the right-side gradient, otherwise the left one.
        val backgroundId = when {
            rounded && alignToBorder -> R.drawable.gradient_right_rounded
            rounded && !alignToBorder -> R.drawable.gradient_left_rounded
            !rounded && alignToBorder -> R.drawable.gradient_right
            else -> R.drawable.gradient_left
        }
        binding.root.setBackgroundResource(backgroundId)

        if (alignToBorder) {
            setHorizontalGravity(Gravity.END)
        }

        ta.recycle()
    }

    fun setFeaturesEnabled(video: Boolean, tour: Boolean) {
        binding.videoIcon.visibility = if (video) VISIBLE else GONE
        binding.threeDTour.visibility = if (tour) VISIBLE else GONE
        // The separator appears only between two visible features; with neither, the root hides
        // too.
        binding.separator.visibility = if (video && tour) VISIBLE else GONE
        binding.root.visibility = if (video || tour) VISIBLE else GONE
    }
}

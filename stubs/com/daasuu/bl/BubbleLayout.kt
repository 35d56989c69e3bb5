// Stand-in for com.daasuu.bl.BubbleLayout (BubbleLayout library, not served): a layout that shows its
// children on a rounded speech-bubble background.
package com.daasuu.bl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        if (background == null) {
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 8 * resources.displayMetrics.density
            }
        }
    }
}

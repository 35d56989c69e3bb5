/*
 * Sets a start drawable on a TextView, tinting it with a colour resource through a SRC_ATOP blend
 * filter.
 */
package com.brideto.ui

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

fun TextView.setStartDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    val color = ContextCompat.getColor(context, colorRes)
    // mutate keeps the colour filter on this instance only, not on other users of the same
    // drawable state; a missing drawable leaves no start drawable.
    ContextCompat.getDrawable(context, drawableRes)
        ?.mutate()
        ?.apply {
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP
            )
        }
        .let {
            this.setCompoundDrawablesWithIntrinsicBounds(
                it,
                null,
                null,
                null
            )
        }
}

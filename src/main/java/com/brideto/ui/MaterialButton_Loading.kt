/*
 * Extension that swaps a MaterialButton's icon for a spinning progress indicator while work runs
 * and disables the button meanwhile. When progress is turned off, it restores defaultIcon and
 * originalIconGravity. progressColor and defaultIcon are resource ids.
 */
package com.brideto.ui

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.brideto.R
import com.google.android.material.button.MaterialButton

fun MaterialButton.setShowProgress(
    showProgress: Boolean,
    progressColor: Int = R.color.white,
    originalIconGravity: Int = MaterialButton.ICON_GRAVITY_START,
    defaultIcon: Int? = null,
) {
    // Ensure the button is disabled when still loading.
    isEnabled = !showProgress

    // Stop any spinner that is about to be replaced.
    (icon?.let { DrawableCompat.unwrap<Drawable>(it) } as? CircularProgressDrawable)?.stop()

    // With progress off and no defaultIcon, the icon is cleared.
    icon = when {
        showProgress -> CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            setColorSchemeColors(ContextCompat.getColor(context, progressColor))
            start()
        }
        defaultIcon != null -> context.getDrawable(defaultIcon)
        else -> null
    }

    iconGravity = when (showProgress) {
        true -> MaterialButton.ICON_GRAVITY_START
        else -> originalIconGravity
    }

    // Redraw the button whenever the icon invalidates itself.
    icon?.callback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            invalidate()
        }

        // scheduleDrawable and unscheduleDrawable do nothing, so only invalidation reaches the
        // button, and each spinner frame that invalidates repaints it.
        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) = Unit

        override fun unscheduleDrawable(who: Drawable, what: Runnable) = Unit
    }
}

// Stand-in for com.savvyapps.togglebuttonlayout.ToggleView (ToggleButtonLayout library, not served): the
// view of one toggle, an icon and/or a title.
package com.savvyapps.togglebuttonlayout

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class ToggleView(context: Context, toggle: Toggle) : LinearLayout(context) {
    val imageView: ImageView? = toggle.icon?.let { icon -> ImageView(context).apply { setImageDrawable(icon) } }
    val textView: TextView? = toggle.title?.let { title -> TextView(context).apply { text = title } }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        imageView?.let { addView(it) }
        textView?.let { addView(it) }
        isClickable = true
    }
}

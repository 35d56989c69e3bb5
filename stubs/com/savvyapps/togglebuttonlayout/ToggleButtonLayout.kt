// Stand-in for com.savvyapps.togglebuttonlayout.ToggleButtonLayout (ToggleButtonLayout library, not
// served): a row of toggles, one selected at a time; the listener hears each selection.
package com.savvyapps.togglebuttonlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ToggleButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val toggles = mutableListOf<Toggle>()
    private var onToggledListener: ((ToggleButtonLayout, Toggle, Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun addToggle(toggle: Toggle) {
        val view = ToggleView(context, toggle)
        toggle.toggleView = view
        view.setOnClickListener { select(toggle) }
        toggles.add(toggle)
        addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setOnToggledListener(listener: (ToggleButtonLayout, Toggle, Boolean) -> Unit) {
        onToggledListener = listener
    }

    private fun select(toggle: Toggle) {
        toggles.forEach {
            it.isSelected = it === toggle
            it.toggleView?.isSelected = it.isSelected
        }
        // The listener always gets true, because this stub offers neither the deselection nor the
        // multiple selection the library can be set to allow.
        onToggledListener?.invoke(this, toggle, true)
    }
}

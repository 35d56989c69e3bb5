package com.brideto.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView

/**
 * Passes on a spinner selection only when the user made it: a selection set from code, before any
 * touch, is ignored.
 */
abstract class SpinnerInteractionListener : View.OnTouchListener, AdapterView.OnItemSelectedListener {
    private var userSelect = false

    abstract fun onPositionSelected(position: Int)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        userSelect = true
        return false
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (userSelect) {
            userSelect = false
            onPositionSelected(position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

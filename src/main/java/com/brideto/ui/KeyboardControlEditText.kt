package com.brideto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class KeyboardControlEditText(
    context: Context, attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Back clears focus and is handled here; every other pre-IME key goes on to the default handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }
}

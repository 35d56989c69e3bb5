package com.brideto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class KeyboardControlEditText(
    context: Context, attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true marks every pre-IME key as handled, and Back also clears focus.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) clearFocus()
        return true
    }
}

/*
 * Shows a radio button's label in bold while it is checked and in the regular typeface otherwise,
 * resetting the typeface on every call to setChecked.
 */
package com.brideto.createaccount.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.brideto.R

/**
 * Defaults to the theme's radio button style attribute, so an instance without a style is styled
 * like a standard radio button.
 */
class CustomRadioButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.radioButtonStyle) :

        AppCompatRadioButton(context, attrs, defStyle) {

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        setTypeface(if (checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    }
}

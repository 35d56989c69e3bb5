/*
 * Data-binding adapters that turn an InputField into input views and report user choices to the
 * fragment's FieldListener. On a ToggleButtonLayout the field's input type picks which toggles are
 * added and how a chosen toggle's id becomes the string passed to onOptionClick; on a
 * TextInputEditText a Text field gets its hint and each edit goes to onRemarkUpdate. Both adapters
 * bind the same attribute names, so the view type decides which one runs.
 */
package com.brideto.sellerreviews

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.brideto.R
import com.google.android.material.textfield.TextInputEditText
import com.savvyapps.togglebuttonlayout.Toggle
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout

@BindingAdapter("field", "listener")
fun setField(
    buttonLayout: ToggleButtonLayout,
    field: InputField,
    listener: SellerReviewFragment.FieldListener
) {
    fun getDrawable(layout: ToggleButtonLayout, @DrawableRes resId: Int): Drawable? =
        ResourcesCompat.getDrawable(layout.resources, resId, null)

    when (val inputType = field.inputType) {
        is InputField.InputType.LikeDislike -> {
            // Thumb-up uses id 2 and thumb-down id 1 so that subtracting one in the listener below
            // yields "1" for like and "0" for dislike.
            buttonLayout.addToggle(Toggle(2, getDrawable(buttonLayout, R.drawable.ic_thumb_up), null))
            buttonLayout.addToggle(Toggle(1, getDrawable(buttonLayout, R.drawable.ic_thumb_down), null))
            buttonLayout.setOnToggledListener { _, toggle, _ ->
                listener.onOptionClick(field, (toggle.id - 1).toString())
            }
        }
        is InputField.InputType.Star -> {
            // Face toggles use ids 1 to 5, and the id itself is the rating string sent to the
            // listener, e.g. the third face sends "3".
            buttonLayout.addToggle(Toggle(1, getDrawable(buttonLayout, R.drawable.ic_face_1), null))
            buttonLayout.addToggle(Toggle(2, getDrawable(buttonLayout, R.drawable.ic_face_2), null))
            buttonLayout.addToggle(Toggle(3, getDrawable(buttonLayout, R.drawable.ic_face_3), null))
            buttonLayout.addToggle(Toggle(4, getDrawable(buttonLayout, R.drawable.ic_face_4), null))
            buttonLayout.addToggle(Toggle(5, getDrawable(buttonLayout, R.drawable.ic_face_5), null))
            if (inputType.includeNotApplicable) {
                // Id 10 sits outside the 1-5 rating range so the listener below can tell the
                // not-applicable choice apart and send "NVT" instead of a number.
                val notApplicableToggle =
                    Toggle(10, null, buttonLayout.resources.getString(R.string.seller_review_not_applicable))
                buttonLayout.addToggle(notApplicableToggle)

                // Styling runs after addToggle and is skipped when the toggle has no view or text
                // view.
                notApplicableToggle.toggleView?.textView?.run {
                    setTypeface(null, Typeface.BOLD)
                    gravity = Gravity.CENTER
                    setTextColor(ContextCompat.getColor(context, R.color.deepSkyBlue))
                }
            }
            buttonLayout.setOnToggledListener { _, toggle, _ ->
                listener.onOptionClick(
                    field,
                    if (toggle.id == 10) "NVT" else toggle.id.toString()
                )
            }
        }
        is InputField.InputType.Text -> Unit
    }
}

@BindingAdapter("field", "listener")
fun setField(
    editText: TextInputEditText,
    field: InputField,
    listener: SellerReviewFragment.FieldListener
) {
    // Only Text fields are wired; other input types leave the edit text untouched.
    if (field.inputType is InputField.InputType.Text) {
        editText.setHint(field.inputType.hintRes)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Sends the full current text after each change, not just the changed part.
                listener.onRemarkUpdate(field, editable.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }
}

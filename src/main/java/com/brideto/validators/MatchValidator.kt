/*
 * Passes only when the text equals the compare field's current text, and the error message is
 * formatted with that field's hint.
 */
package com.brideto.validators

import android.content.res.Resources
import com.brideto.R
import com.brideto.ui.FormTextInputLayout

class MatchValidator(resources: Resources, private val compareField: FormTextInputLayout) : Validator(String.format(resources.getString(R.string.registration_validation_match), compareField.hint)) {
  override fun isValid(text: String, isEmpty: Boolean): Boolean {
    return text == compareField.text
  }
}

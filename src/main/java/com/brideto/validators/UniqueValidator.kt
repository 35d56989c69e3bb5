/*
 * Rejects text equal to a comparison value taken either from another field's current text or from
 * a fixed string. Each constructor sets one source and nulls the other, and the error message
 * names that field's hint or the given hint.
 */
package com.brideto.validators

import android.content.res.Resources
import com.brideto.R
import com.brideto.ui.FormTextInputLayout

class UniqueValidator : Validator {
  private val compareField: FormTextInputLayout?
  private val compareValue: String?

  constructor(resources: Resources, compareField: FormTextInputLayout) :
          super(String.format(resources.getString(R.string.registration_validation_not_match), compareField.hint)) {
    this.compareField = compareField
    this.compareValue = null
  }

  constructor(resources: Resources, compareValue: String?, validationHint: String?) :
          super(String.format(resources.getString(R.string.registration_validation_not_match), validationHint)) {
    this.compareValue = compareValue
    this.compareField = null
  }

  override fun isValid(text: String, isEmpty: Boolean): Boolean {
    // With the string constructor and a null value every text passes.
    return if (compareField == null && compareValue == null) {
      true
    } else {
      // The comparison is exact and case-sensitive, so "abc" against "ABC" passes.
      return text != (compareField?.text ?: compareValue!!)
    }
  }
}

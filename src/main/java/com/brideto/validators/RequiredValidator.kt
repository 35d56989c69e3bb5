/*
 * Fails only when the caller reports the text as empty, and an empty custom message falls back to
 * the default required string.
 */
package com.brideto.validators

import android.content.res.Resources
import com.brideto.R

class RequiredValidator constructor(resources: Resources, errorMessage: String = "") : Validator(errorMessage.takeIf { errorMessage.isNotEmpty() } ?: resources.getString(R.string.registration_required_short)) {
  override fun isValid(text: String, isEmpty: Boolean): Boolean {
    return !isEmpty
  }
}

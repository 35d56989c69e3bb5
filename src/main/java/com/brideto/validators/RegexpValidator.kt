/*
 * Requires the whole text to match, since matches() anchors both ends, and the pattern is compiled
 * once when the validator is built.
 */
package com.brideto.validators

import android.content.res.Resources
import com.brideto.R
import java.util.regex.Pattern

class RegexpValidator(resources: Resources, regex: String) : Validator(resources.getString(R.string.registration_invalid_characters)) {
  private val pattern: Pattern = Pattern.compile(regex)

  override fun isValid(text: String, isEmpty: Boolean): Boolean {
    val matcher = pattern.matcher(text)
    return matcher.matches()
  }
}

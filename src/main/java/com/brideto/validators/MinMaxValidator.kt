/*
 * Passes when the text length lies within min..max inclusive, and empty input passes only when
 * optional. For example, with min 2 and max 5, "abc" passes.
 */
package com.brideto.validators

import android.content.res.Resources
import com.brideto.R

class MinMaxValidator(resources: Resources, private val min: Int, private val max: Int, private val optional: Boolean) : Validator(String.format(resources.getString(R.string.registration_characters_between), min, max)) {
  override fun isValid(text: String, isEmpty: Boolean): Boolean {
    return if (optional && isEmpty) true else text.length in min..max
  }
}

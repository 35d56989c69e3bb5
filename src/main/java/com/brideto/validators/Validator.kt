/*
 * Base for rules that judge a field's text, each carrying a changeable error message.
 */
package com.brideto.validators

abstract class Validator(var errorMessage: String) {
  abstract fun isValid(text: String, isEmpty: Boolean): Boolean
}

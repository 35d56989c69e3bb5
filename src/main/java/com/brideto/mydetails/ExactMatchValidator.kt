/*
 * Passes only when the text equals match exactly, case included; a null match never passes, and
 * isEmpty is ignored.
 */
package com.brideto.mydetails

import com.brideto.validators.Validator

class ExactMatchValidator(errorMessage: String, private val match: String?) : Validator(errorMessage) {

    override fun isValid(text: String, isEmpty: Boolean): Boolean {
        return text == match
    }

}

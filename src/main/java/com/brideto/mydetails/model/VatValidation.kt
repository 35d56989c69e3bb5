/*
 * Wraps the outcome of a VAT check: valid, invalid or unvalidated.
 */
package com.brideto.mydetails.model

data class VatValidation(val result: Result) {
    enum class Result {
        VALID, INVALID, UNVALIDATED
    }
}

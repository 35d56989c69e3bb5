/*
 * Holds the single result flag of a VAT number check.
 */
package com.brideto.creataccount.model

data class VatValidation(val valid: Boolean)

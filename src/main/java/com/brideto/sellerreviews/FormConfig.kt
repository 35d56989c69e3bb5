/*
 * Pairs one required input field with the form's other input fields.
 */
package com.brideto.sellerreviews

data class FormConfig(
    val requiredInput: InputField,
    val otherFields: List<InputField>
)

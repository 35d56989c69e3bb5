/*
 * Contract for a form text field: editable text, an optional listener and a validity flag.
 */
package com.brideto.ui

interface FormTextInput {
    var text: String
    var listener: FormTextInputLayout.Listener?

    val isValid: Boolean
}

/*
 * Lets a form input display a validation state computed elsewhere.
 */
package com.brideto.ui

interface FormTextInputValidationListener {
    fun onValidate(state: TextInputValidationState)
}

package com.brideto.sellerreviews

import androidx.annotation.StringRes

data class InputField(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int? = null,
    val inputType: InputType,
    val fieldKey: String
) {
    val isTextInput get() = inputType is InputType.Text

    val isRequiredField get() = inputType is InputType.LikeDislike

    /**
     * Declared in the body, so value is left out of equals, hashCode, toString and copy, and a
     * copy starts empty.
     */
    var value: String = ""

    sealed class InputType {
        object LikeDislike : InputType()

        /**
         * includeNotApplicable adds a sixth toggle answered as "NVT".
         */
        data class Star(val includeNotApplicable: Boolean = false) : InputType()

        data class Text(@StringRes val hintRes: Int, val maxCharacters: Int = 500) :
            InputType() //max character property can be used to add a counter
        //and show error message once entered text exceeds max character count.
    }
}

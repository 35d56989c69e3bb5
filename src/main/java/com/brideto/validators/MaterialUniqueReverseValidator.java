/*
 * Fails when the reversed text equals a comparison value, taken either from another field's
 * current text or from a fixed string. Each constructor fills one source and leaves the other
 * null, and the error message uses the field's hint or the given label.
 */
package com.brideto.validators;

import android.content.res.Resources;

import com.brideto.R;
import com.brideto.ui.textinput.FormTextInputLayout;

public class MaterialUniqueReverseValidator extends Validator {

    private final String compareValue;
    private final FormTextInputLayout compareField;
    public MaterialUniqueReverseValidator(Resources resources, FormTextInputLayout compareField) {
        super(String.format(resources.getString(R.string.registration_validation_not_match), compareField.getHint()));
        this.compareField = compareField;
        this.compareValue = null;
    }

    public MaterialUniqueReverseValidator(Resources resources, String compareValue, String compareLabel) {
        super(String.format(resources.getString(R.string.registration_validation_not_match), compareLabel));
        this.compareValue = compareValue;
        this.compareField = null;
    }

    @Override
    public boolean isValid(String s, boolean isEmpty) {
        // With no source, for example when a null fixed value is passed, the check always passes.
        if(compareField == null && compareValue == null) {
            return true;
        }
        // The reversal is case sensitive. For example, "abc" becomes "cba", which fails if the
        // comparison value is "cba".
        String reverseVal = new StringBuilder(s).reverse().toString();
        String compareVal = compareField != null? compareField.getText(): compareValue;

        return !reverseVal.equals(compareVal);
    }
}

/*
 * Passes only when the text exactly equals another field's current text, read at check time. The
 * comparison is case sensitive, and the error message is built from that field's hint.
 */
package com.brideto.validators;

import android.content.res.Resources;

import com.brideto.R;
import com.brideto.ui.textinput.FormTextInputLayout;

public class MaterialMatchValidator extends Validator {

    private final FormTextInputLayout compareField;

    public MaterialMatchValidator(Resources resources, FormTextInputLayout compareField) {
        super(String.format(resources.getString(R.string.registration_validation_match), compareField.getHint()));
        this.compareField = compareField;
    }

    @Override
    public boolean isValid(String s, boolean isEmpty) {
        return s.equals(compareField.getText());
    }
}

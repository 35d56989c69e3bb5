/*
 * Fails only when the field is empty, using the emptiness flag computed by the caller rather than
 * looking at the text itself.
 */
package com.brideto.validators;

import android.content.res.Resources;

import com.brideto.R;

public class MaterialRequiredValidator extends Validator {

    public MaterialRequiredValidator(Resources resources) {
        super(resources.getString(R.string.registration_required_short));
    }

    @Override
    public boolean isValid(String s, boolean isEmpty) {
        return !isEmpty;
    }
}

/*
 * Checks that the text length lies between min and max inclusive, with both numbers put into the
 * error message. An optional field also passes when empty; for example, optional with min 3
 * accepts "" but rejects "ab".
 */
package com.brideto.validators;

import android.content.res.Resources;

import com.brideto.R;

public class MaterialMinMaxValidator extends Validator {

    private final boolean optional;
    private final int min;
    private final int max;

    public MaterialMinMaxValidator(Resources resources, int min, int max, boolean optional) {
        super(String.format(resources.getString(R.string.registration_characters_between), min, max));
        this.min = min;
        this.max = max;
        this.optional = optional;
    }

    @Override
    public boolean isValid(String s, boolean isEmpty) {
        return (optional && isEmpty) || (s.length() >= min && s.length() <= max);
    }
}

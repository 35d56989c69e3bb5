/*
 * Compiles the pattern once at construction and passes only when the whole text matches it, empty
 * text included. An invalid expression throws from the constructor.
 */
package com.brideto.validators;

import android.content.res.Resources;

import com.brideto.R;

import java.util.regex.Pattern;

public class MaterialRegexpValidator extends Validator {

    private final Pattern pattern;

    public MaterialRegexpValidator(Resources resources, String regexp) {
        super(resources.getString(R.string.registration_invalid_characters));
        this.pattern = Pattern.compile(regexp);
    }

    public Pattern getPattern() {
        return pattern;
    }

    @Override
    public boolean isValid(String s, boolean isEmpty) {
        return getPattern().matcher(s).matches();
    }
}

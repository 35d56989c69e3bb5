/*
 * Rates passwords with a new Zxcvbn instance per call and converts its numeric score, 0 to 4, into
 * a PasswordStrength through the enum's factory.
 */
package com.brideto.providers;

import com.brideto.enums.PasswordStrength;
import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;

public class ZxcvbnPasswordStrengthProvider implements PasswordStrengthProvider {

    @Override
    public PasswordStrength getPasswordStrength(String string) {
        Zxcvbn zxcvbn = new Zxcvbn();
        Strength strength = zxcvbn.measure(string);
        return PasswordStrength.newPasswordStrength(strength.getScore());
    }
}

/*
 * Converts a numeric strength level from 0 to 4 into one of five ordered grades, and gives each
 * grade a label string resource, a color resource and a fill fraction. newPasswordStrength turns a
 * score into a grade; the three instance getters then supply what a caller displays for it.
 */
package com.brideto.enums;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.brideto.R;

public enum PasswordStrength {

    WEAK, FAIR, GOOD, STRONG, VERY_STRONG;

    /**
     * Levels map in declaration order, so for 0 to 4 the result equals values()[level]; any other
     * level, such as 5 or -1, throws IllegalArgumentException with no message.
     */
    public static PasswordStrength newPasswordStrength(int level) {
        switch (level) {
            case 0: {
                return WEAK;
            }
            case 1: {
                return FAIR;
            }
            case 2: {
                return GOOD;
            }
            case 3: {
                return STRONG;
            }
            case 4: {
                return VERY_STRONG;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }

    @StringRes
    public int getDescription() {
        // The initial 0 is returned only for a constant without a case; each of the five current
        // constants has one.
        int id = 0;

        switch (this) {
            case WEAK: {
                id = R.string.password_strength_weak;
                break;
            }
            case FAIR: {
                id = R.string.password_strength_fair;
                break;
            }
            case GOOD: {
                id = R.string.password_strength_good;
                break;
            }
            case STRONG: {
                id = R.string.password_strength_strong;
                break;
            }
            case VERY_STRONG: {
                id = R.string.password_strength_very_strong;
                break;
            }
        }

        return id;
    }

    @ColorRes
    public int getColor() {
        int id = 0;

        switch (this) {
            case WEAK: {
                id = R.color.figma_red;
                break;
            }
            case FAIR: {
                id = R.color.figma_orange;
                break;
            }
            // The top three grades share one color, so only the description and factor tell them
            // apart.
            case GOOD:
            case STRONG:
            case VERY_STRONG: {
                id = R.color.figma_green;
                break;
            }
        }

        return id;
    }

    /**
     * The factor equals (ordinal + 1) / 5: GOOD has ordinal 2, giving 3 / 5 = 0.6, and the scale
     * runs from 0.2 for WEAK to 1.0 for VERY_STRONG.
     */
    public double getFactor() {
        double factor = 0.0;

        switch (this) {
            case WEAK: {
                factor = 0.2;
                break;
            }
            case FAIR: {
                factor = 0.4;
                break;
            }
            case GOOD: {
                factor = 0.6;
                break;
            }
            case STRONG: {
                factor = 0.8;
                break;
            }
            case VERY_STRONG: {
                factor = 1.0;
                break;
            }
        }

        return factor;
    }
}

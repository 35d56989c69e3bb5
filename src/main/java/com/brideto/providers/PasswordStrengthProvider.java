/*
 * Maps a password string to a PasswordStrength rating.
 */
package com.brideto.providers;

import com.brideto.enums.PasswordStrength;

public interface PasswordStrengthProvider {
    PasswordStrength getPasswordStrength(String string);
}

/*
 * Immutable pair of a current and a new password with no getters. The constructor is the only
 * place either field is set.
 */
package com.brideto.model;

public class ChangePassword {
    private final String existingPassword;
    private final String newPassword;

    public ChangePassword(String existingPassword, String newPassword) {
        this.existingPassword = existingPassword;
        this.newPassword = newPassword;
    }
}

/*
 * Immutable pair holding the current password and its replacement.
 */
package com.brideto.mydetails.model

data class ChangePassword(val existingPassword: String,
                          val newPassword: String)

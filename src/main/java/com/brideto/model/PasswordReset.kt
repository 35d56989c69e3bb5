package com.brideto.model

import androidx.annotation.Keep

/**
 * Body of the reset-password and forgot-username calls (login/api/LoginApi): the account's email,
 * the one value the recover-credentials screen asks for.
 */
@Keep
data class PasswordReset(
    val email: String
)

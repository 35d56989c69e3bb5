/*
 * Lists the B2C user flows and maps each one to its authority and to any extra request parameter.
 */
package com.brideto.microsoft

enum class B2CFlow {
    SIGN_IN,
    SIGN_UP,
    CHANGE_EMAIL,
    CHANGE_PASSWORD;

    val authority
        get() = when (this) {
            // Sign-up shares the sign-in policy and is told apart only by the option=signup entry
            // that parameters returns.
            SIGN_IN, SIGN_UP -> B2CConfiguration.signInAuthority
            CHANGE_EMAIL -> B2CConfiguration.changeEmailAuthority
            CHANGE_PASSWORD -> B2CConfiguration.changePasswordAuthority
        }

    val parameters
        get() = when (this) {
            SIGN_UP -> object : Map.Entry<String, String> {
                override val key: String = "option"
                override val value: String = "signup"
            }
            else -> null
        }
}

/*
 * Declares user identity fields and sign-in state that callers read, set or clear.
 */
package com.brideto.providers

interface CredentialProvider {
    fun getUserId(): String?
    fun setUserId(value: String?)
    val bidderId: String?
    var username: String?
    var email: String?
    var personaId: String?
    val isUserSignedIn: Boolean

    fun removeCredentials()
}

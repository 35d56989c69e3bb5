/*
 * User details and the access and refresh tokens returned by login.
 */
package com.brideto.login.model

data class TokenAuthResponse(
    val firstName: String,
    val language: String,
    val email: String,
    val accessToken: String,
    val refreshToken: String
)

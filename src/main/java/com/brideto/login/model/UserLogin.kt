/*
 * Login request body with credentials and device id; the device type defaults to "android".
 */
package com.brideto.login.model

import androidx.annotation.Keep

@Keep
data class UserLogin(
    val username: String,
    val password: String,
    val deviceId: String,
    val deviceType: String = "android"
)

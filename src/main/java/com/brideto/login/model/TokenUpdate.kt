/*
 * Device-token update body; the device type defaults to "android".
 */
package com.brideto.login.model

import androidx.annotation.Keep

@Keep
data class TokenUpdate (
    val deviceType: String = "android",
    val deviceId: String
)

/*
 * Reads a Serializable from a Bundle with the typed getter on API 33 and later, and with a safe
 * cast otherwise, so a missing or mismatched value gives null.
 */
package com.brideto.app

import android.os.Build
import android.os.Bundle
import java.io.Serializable

@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Bundle.getSerializableCompat(name: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(name, clazz)
    } else {
        getSerializable(name) as? T
    }
}

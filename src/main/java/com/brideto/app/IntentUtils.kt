/*
 * Stores an enum in an Intent as its ordinal under the enum class name and reads it back, with -1
 * meaning the extra is absent.
 */
package com.brideto.app

import android.content.Intent

inline fun <reified T : Enum<T>> Intent.putExtra(e: T): Intent = putExtra(T::class.java.name, e.ordinal)

inline fun <reified T : Enum<T>> Intent.getEnumExtra(): T? {
    return null.let {
        val ordinal = getIntExtra(T::class.java.name, -1)
        if (ordinal == -1) {
            null
        } else {
            // An ordinal outside the constants array, such as one written by a reordered enum,
            // throws instead of returning null.
            T::class.java.enumConstants?.get(ordinal)
        }
    }
}

inline fun <reified T : Enum<T>> Intent.getEnumExtra(defaultValue: T): T {
    return null.let {
        val ordinal = getIntExtra(T::class.java.name, -1)
        if (ordinal == -1) {
            null
        } else {
            T::class.java.enumConstants?.get(ordinal)
        }
    } ?: defaultValue
}

/*
 * Bundle helpers for analytics. cleaned strips keys that contain a dot, working in place. put and
 * putAll copy String, Int, Long, Double and Boolean values into a Bundle, and toMap reads
 * primitive values back out.
 */
package com.brideto.analytics

import android.os.Bundle

fun Bundle.cleaned() = apply {

    // Remove keys with .
    val keysToRemove = mutableListOf<String>()
    // Keys are collected first because removing from the key set while iterating over it would
    // fail.
    for (key in keySet()) {
        when {
            key.contains(".") -> keysToRemove += key
        }
    }
    for (key in keysToRemove) {
        remove(key)
    }
}


fun Bundle.putAll(map: Map<String, Any>) {
    for ((k, v) in map) {
        put(k, v)
    }
}

/**
 * Values of any other type, such as a Float or a nested Bundle, are skipped without error.
 */
fun Bundle.put(key: String, value: Any) = when (value) {
    is String -> putString(key, value)
    is Int -> putInt(key, value)
    is Long -> putLong(key, value)
    is Double -> putDouble(key, value)
    is Boolean -> putBoolean(key, value)
    else -> Unit
}

fun Bundle.toMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
    for (key in keySet()) {
        val value = get(key)
        when {
            value is String -> put(key, value)
            value is Int -> put(key, value)
            value is Float -> put(key, value)
            value is Double -> put(key, value)
            value is Boolean -> put(key, value)
            value is Long -> put(key, value)
        }
    }
}

// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics; the served
// versions need the Crashlytics build plugin and a report server). Records nothing: logs and
// exceptions go to logcat, keys are kept in memory.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private val keys = mutableMapOf<String, String>()
    private var userId = ""

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "recorded exception, user $userId, keys $keys", throwable)
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCustomKey(key: String, value: String) {
        keys[key] = value
    }

    fun setCustomKeys(keysAndValues: CustomKeysAndValues) {
        keys.putAll(keysAndValues.keysAndValues)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

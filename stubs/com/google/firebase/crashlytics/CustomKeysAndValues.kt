// Stand-in for com.google.firebase.crashlytics.CustomKeysAndValues (firebase-crashlytics): the
// key-value set that FirebaseCrashlytics.setCustomKeys takes.
package com.google.firebase.crashlytics

class CustomKeysAndValues private constructor(internal val keysAndValues: Map<String, String>) {

    class Builder {
        private val values = LinkedHashMap<String, String>()

        fun putString(key: String, value: String): Builder = apply { values[key] = value }

        fun putBoolean(key: String, value: Boolean): Builder = apply { values[key] = value.toString() }

        fun build(): CustomKeysAndValues = CustomKeysAndValues(LinkedHashMap(values))
    }
}

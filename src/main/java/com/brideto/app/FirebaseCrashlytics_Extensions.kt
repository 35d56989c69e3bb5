/*
 * Tags Crashlytics reports with fixed version, build and platform keys, then with any extras;
 * extras are set afterwards, so one with the same key replaces a fixed value.
 */
package com.brideto.app

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun FirebaseCrashlytics.attachBasicData(extras: Map<String, String>? = null) {
    setCustomKeys(
        CustomKeysAndValues.Builder()
            .putString("app_version", "7.22")
            .putString("app_build", "481")
            .putString("platform", "TWK")
            .build()
    )
    extras?.forEach { setCustomKey(it.key, it.value) }
}

/*
 * Stores category ids in SharedPreferences as a string set, converting each int to and from text
 * on every access.
 */
package com.brideto.home.manager

import android.content.SharedPreferences

class CustomCategoriesManagerImpl(
    private val sharedPreferences: SharedPreferences
) : CustomCategoriesManager {

    override var categoryIds: Set<Int>?
        get() {
            // Returns null when no set is stored, and each stored entry is parsed with toInt.
            return sharedPreferences
                .getStringSet(PREF_CATEGORY_IDS, null)
                ?.map { it.toInt() }
                ?.toSet()
        }
        set(value) {
            // apply writes asynchronously, and a null value removes the stored key.
            sharedPreferences.edit()
                .putStringSet(PREF_CATEGORY_IDS, value?.map { it.toString() }?.toSet())
                .apply()
        }

    private companion object {
        @Deprecated("Not private to allow wiping of data during developement")
        const val PREF_CATEGORY_IDS = "home_custom_category_ids"
    }
}

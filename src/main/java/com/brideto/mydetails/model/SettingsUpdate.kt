/*
 * Nests a Settings object holding a language; updatePreferredLanguage builds that nesting from one
 * language string.
 */
package com.brideto.mydetails.model

data class SettingsUpdate(
    val settings: Settings
) {

    companion object {
        fun updatePreferredLanguage(
            language: String
        ) = SettingsUpdate(
            Settings(language)
        )
    }

    data class Settings(
        val language: String
    )
}

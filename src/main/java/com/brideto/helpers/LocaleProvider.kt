package com.brideto.helpers

import java.util.Locale

interface LocaleProvider {
    val deviceLanguage: String
    val deviceLocale: Locale
    val resourcesLanguage: String
    val resourcesLocale: Locale

    companion object {
        /**
         * Used when the device language is not one of the supported translations.
         */
        const val DEFAULT_LANGUAGE = "en"
    }
}

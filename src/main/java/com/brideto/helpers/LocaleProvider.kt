/*
 * Contract for reading device and resource locales, with "en" as the fallback language.
 */
package com.brideto.helpers

import java.util.Locale

interface LocaleProvider {
    fun getDeviceLanguage(): String
    fun getDeviceLocale(): Locale
    fun getResourcesLanguage(): String
    fun getResourcesLocale(): Locale

    companion object {
        const val DEFAULT_LANGUAGE = "en"
    }
}

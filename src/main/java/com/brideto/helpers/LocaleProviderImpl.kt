/*
 * Resolves the device and resource locales once, lazily, against the languages listed in the
 * build's translations, where each entry counts by its first two characters. The resource locale
 * is the device locale only when its language is in that set. Otherwise it is Locale("en").
 * Because both values are lazy, later changes to the system locale list are not picked up.
 */
package com.brideto.helpers

import android.os.LocaleList
import com.brideto.BuildConfig
import java.util.Locale

object LocaleProviderImpl: LocaleProvider {
    private val supportedLanguages by lazy {
        BuildConfig.TRANSLATION_ARRAY.map { it.take(2) }.toSet()
    }

    override fun getDeviceLanguage(): String = getDeviceLocale().language

    private val deviceLocaleValue: Locale by lazy {
        val localeList = LocaleList.getDefault()
        // First device locale matching a supported language, else the first device locale
        localeList.getFirstMatch(supportedLanguages.toTypedArray()) ?: localeList.get(0)
    }

    override fun getDeviceLocale(): Locale = deviceLocaleValue

    override fun getResourcesLanguage(): String = getResourcesLocale().language

    override fun getResourcesLocale(): Locale = resourcesLocaleValue

    private val resourcesLocaleValue: Locale by lazy {
        if (supportedLanguages.contains(getDeviceLocale().language)) {
            getDeviceLocale()
        } else {
            Locale(LocaleProvider.DEFAULT_LANGUAGE)
        }
    }
}

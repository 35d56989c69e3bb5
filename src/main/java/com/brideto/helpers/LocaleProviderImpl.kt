package com.brideto.helpers

import android.os.LocaleList
import com.brideto.BuildConfig
import java.util.Locale

object LocaleProviderImpl: LocaleProvider {
    private val supportedLanguages by lazy {
        // Only the first two characters of each entry are kept, so regional variants collapse into
        // one language code.
        BuildConfig.TRANSLATION_ARRAY.map { it.take(2) }.toSet()
    }

    override val deviceLanguage: String
        get() = deviceLocale.language

    /**
     * Resolved once per process, so a device locale change is not seen until the process restarts.
     */
    override val deviceLocale: Locale by lazy {
        val localeList = LocaleList.getDefault()
        // First device locale matching a supported language, else the first device locale
        localeList.getFirstMatch(supportedLanguages.toTypedArray()) ?: localeList.get(0)
    }

    override val resourcesLanguage: String
        get() = resourcesLocale.language

    override val resourcesLocale: Locale by lazy {
        if (supportedLanguages.contains(deviceLocale.language)) {
            deviceLocale
        } else {
            Locale(LocaleProvider.DEFAULT_LANGUAGE)
        }
    }
}

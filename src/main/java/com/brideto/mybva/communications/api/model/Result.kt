/*
 * Gson model of one consent category, whose derived properties pick the translation that matches
 * the app's resource language.
 */
package com.brideto.mybva.communications.api.model

import com.brideto.helpers.LocaleProviderImpl
import com.google.gson.annotations.SerializedName

data class Result(
  @SerializedName("id") val id: String,
  @SerializedName("legitimate_interest") val legitimateInterest: Boolean,
  @SerializedName("sources") val sources: Source,
  @SerializedName("translations") val translations: Map<String, Translation>
) {
  // Falls back to the first available translation when the app language has none
  val localizedTranslation: Translation get() = translations[LocaleProviderImpl.getResourcesLanguage()] ?: translations.values.first()
  /**
   * These getters recompute the lookup on each access, so they follow language changes; if
   * translations is empty, first() throws NoSuchElementException.
   */
  val localizedName: String get() = localizedTranslation.name
  val localizedDescription: String get() = localizedTranslation.description
}

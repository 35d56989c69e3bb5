package com.brideto.events

/**
 * Carries the selected currency as a non-null String with no format check.
 */
data class PreferredCurrencyUpdated(val selectedCurrency: String)

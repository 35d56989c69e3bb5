/*
 * Hides the countries named in a remote-config string from a country code picker.
 */
package com.brideto.ui

import com.brideto.managers.RemoteConfigManagerImpl
import com.hbb20.CountryCodePicker

fun CountryCodePicker.setupExcludedCountries() {
    setExcludedCountries(RemoteConfigManagerImpl.getString("ff_sanctioned_countries"))
}

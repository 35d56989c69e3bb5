/*
 * Builds a sorted country list from "code,value" entries and passes it straight to the callback,
 * keeping only codes that Locale.getISOCountries knows and attaching the value only when
 * includeExtension is true.
 */
package com.brideto.providers

import com.brideto.checkout.CountriesProvider
import com.brideto.model.Country
import java.util.Locale

class AllCountriesProvider(private val codes: Array<String>?, private val includeExtension: Boolean = false): CountriesProvider {
    override fun generate(callback: CountriesProvider.Callback) {
        var codeMap: Map<String, String> = emptyMap()
        codes?.also { myCodes ->
            codeMap = HashMap<String, String>(myCodes.size).apply {
                myCodes.forEach {
                    val elements = it.split(",".toRegex()).dropLastWhile{ it.isEmpty() }.toTypedArray()
                    // Keys are uppercased to match the ISO codes, an entry with no comma throws
                    // here, and a repeated code keeps its last value.
                    put(elements[0].uppercase(), elements[1])
                }
            }
        }

        val countries = mutableListOf<Country>()
        Locale.getISOCountries().filter { isoCountry ->
            isoCountry in codeMap.keys
        }.forEach {
            val code = codeMap[it]
            countries.add(Country(it, if (includeExtension) code else null) )
        }
        countries.sort()
        callback.onGenerated(countries)
    }
}

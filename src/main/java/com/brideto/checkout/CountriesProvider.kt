/*
 * Supplies a country list asynchronously, reporting either the list or an error message through
 * Callback.
 */
package com.brideto.checkout

import com.brideto.model.Country

interface CountriesProvider {
    interface Callback {
        fun onGenerated(countries: List<Country>)
        fun onError(message: String)
    }

    fun generate(callback: Callback)
}

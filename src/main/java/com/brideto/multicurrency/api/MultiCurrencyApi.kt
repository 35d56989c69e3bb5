/*
 * Declares the Retrofit endpoint that fetches exchange rates for the given base currencies, built
 * on the shared gateway.
 */
package com.brideto.multicurrency.api

import com.brideto.multicurrency.model.ExchangeRate
import com.brideto.network.Gateways
import retrofit2.create
import retrofit2.http.GET
import retrofit2.http.Query

interface MultiCurrencyApi {
    
    @GET("/multicurrency/exchange-rates")
    suspend fun getExchangeRates(
        @Query(value = "baseCurrencies", encoded = true) baseCurrencies: String,
    ): List<ExchangeRate>
    
    companion object {
        fun create(): MultiCurrencyApi = Gateways.SHARED.create()
    }
}

package com.brideto.home.api

import com.brideto.home.model.DatoQuery
import com.brideto.home.model.DatoResponse
import com.brideto.network.Gateways
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Home page content, queried with GraphQL over plain Retrofit.
 */
interface DatoApi {

    companion object {
        fun create(): DatoApi = Gateways.DATO.create(DatoApi::class.java)
    }

    @POST("/")
    suspend fun postQuery(@Body query: DatoQuery): DatoResponse
}

/*
 * Retrofit service for one page of invoices, chosen by pageSize and pageNumber. Its suspend call
 * throws an HttpException on a non-2xx reply.
 */
package com.brideto.checkoutv2.api

import com.brideto.checkoutv2.model.InvoicesResponse
import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Query

interface InvoicesApi {

    @GET("/invoices/invoices")
    suspend fun getInvoices(
        @Query("pageSize") pageSize: Int,
        @Query("pageNumber") pageNumber: Int
    ): InvoicesResponse

    companion object {
        fun create(): InvoicesApi {
            return Gateways.AZURE.create<InvoicesApi>(InvoicesApi::class.java)
        }
    }
}

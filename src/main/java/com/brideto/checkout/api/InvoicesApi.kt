/*
 * Retrofit interface that fetches one page of invoices, with page size and page number sent as
 * query parameters.
 */
package com.brideto.checkout.api

import com.brideto.checkout.model.InvoicesResponse
import com.brideto.network.Gateways
import retrofit2.http.GET
import retrofit2.http.Query

interface InvoicesApi {
    @GET("/invoices/invoices")
    suspend fun getInvoices(@Query("pageSize") pageSize: Int, @Query("pageNumber") pageNumber: Int): InvoicesResponse

    companion object {
        fun create(): InvoicesApi = Gateways.SHARED.create(InvoicesApi::class.java)
    }
}

/*
 * Supplies invoice pages to the shared paging base class by passing its page key and load size to
 * InvoicesApi.getInvoices as page number and page size.
 */
package com.brideto.checkout.pagingsource

import com.brideto.checkout.api.InvoicesApi
import com.brideto.checkout.model.Invoice
import com.brideto.paging.ApiConfig
import com.brideto.paging.RetrofitPagingSource

class InvoicesPagingSource(
    apiConfig: ApiConfig,
    private val api: InvoicesApi
) : RetrofitPagingSource<Invoice>(apiConfig) {
    override suspend fun doRequest(
        key: Int,
        loadSize: Int
    ) = api.getInvoices(
        pageSize = loadSize,
        pageNumber = key
    )
}

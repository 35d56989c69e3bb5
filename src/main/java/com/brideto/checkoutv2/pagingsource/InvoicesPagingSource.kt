/*
 * Supplies invoice pages to the shared RetrofitPagingSource base, which calls doRequest with a
 * page key and load size and gets back one Paginated batch of invoices.
 */
package com.brideto.checkoutv2.pagingsource

import com.brideto.checkoutv2.api.InvoicesApi
import com.brideto.checkoutv2.model.Invoice
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource

internal class InvoicesPagingSource(
    apiConfig: ApiConfig,
    private val api: InvoicesApi
) : RetrofitPagingSource<Invoice>(apiConfig) {

    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<Invoice> {
        return api.getInvoices(loadSize, key)
    }
}

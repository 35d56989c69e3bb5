/*
 * Loads payment orders in pages: doRequest maps the page key and load size onto the page number
 * and page size of PaymentsApi.getPaymentOrders and returns its Paginated result unchanged.
 */
package com.brideto.checkout.pagingsource

import com.brideto.checkout.api.PaymentsApi
import com.brideto.checkout.model.PaymentOrder
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource

class PaymentOrdersPagingSource(
    apiConfig: ApiConfig,
    private val api: PaymentsApi
): RetrofitPagingSource<PaymentOrder>(apiConfig) {
    override suspend fun doRequest(
        key: Int,
        loadSize: Int
    ): Paginated<PaymentOrder> = api.getPaymentOrders(
        pageSize = loadSize,
        pageNumber = key
    )
}

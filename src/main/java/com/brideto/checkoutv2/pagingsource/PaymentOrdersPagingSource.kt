/*
 * Supplies payment-order pages to RetrofitPagingSource through doRequest; unlike the invoice
 * source, every page request also carries the same two fixed string arguments after the load size
 * and key.
 */
package com.brideto.checkoutv2.pagingsource

import com.brideto.checkoutv2.api.PaymentsApi
import com.brideto.checkoutv2.model.PaymentOrder
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource

internal class PaymentOrdersPagingSource(
    apiConfig: ApiConfig,
    private val api: PaymentsApi
) : RetrofitPagingSource<PaymentOrder>(apiConfig) {

    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<PaymentOrder> {
        return api.getPaymentOrders(loadSize, key, "BVA", "Checkout")
    }
}

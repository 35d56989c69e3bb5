/*
 * Streams payment orders page by page through a Pager built from the shared paging config, first
 * key and source factory.
 */
package com.brideto.checkout.repository

import androidx.paging.Pager
import androidx.paging.PagingData
import com.brideto.checkout.model.PaymentOrder
import com.brideto.paging.ApiConfig
import com.brideto.paging.RetrofitPagingSource
import kotlinx.coroutines.flow.Flow

class PaymentOrdersRepositoryImpl(
    private val apiConfig: ApiConfig,
    private val pagingSourceFactory: () -> RetrofitPagingSource<PaymentOrder>
) : PaymentOrdersRepository {
    override fun getPaymentOrders(): Flow<PagingData<PaymentOrder>> {
        // The factory must return a new source on each call, because Pager makes a fresh one after
        // each invalidation.
        return Pager(apiConfig.pagingConfig, apiConfig.firstKey, pagingSourceFactory)
            .flow
    }
}

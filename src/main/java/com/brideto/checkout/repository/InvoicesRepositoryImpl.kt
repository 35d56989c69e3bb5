/*
 * Streams invoices page by page through a Pager built from the shared paging config, first key and
 * source factory.
 */
package com.brideto.checkout.repository

import androidx.paging.Pager
import androidx.paging.PagingData
import com.brideto.checkout.model.Invoice
import com.brideto.paging.ApiConfig
import com.brideto.paging.RetrofitPagingSource
import kotlinx.coroutines.flow.Flow

class InvoicesRepositoryImpl(
    private val apiConfig: ApiConfig,
    private val pagingSourceFactory: () -> RetrofitPagingSource<Invoice>
) : InvoicesRepository {

    override fun getInvoices(): Flow<PagingData<Invoice>> {
        // The factory must return a new source on each call, because Pager makes a fresh one after
        // each invalidation.
        return Pager(apiConfig.pagingConfig, apiConfig.firstKey, pagingSourceFactory)
            .flow
    }
}

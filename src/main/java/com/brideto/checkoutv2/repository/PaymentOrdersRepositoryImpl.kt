/*
 * Supplies paged payment orders by handing the injected paging config, start key and source
 * factory to a Paging library Pager and exposing its output as LiveData.
 */
package com.brideto.checkoutv2.repository

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.liveData
import com.brideto.checkoutv2.model.PaymentOrder
import com.brideto.paging.ApiConfig
import com.brideto.paging.RetrofitPagingSource

class PaymentOrdersRepositoryImpl(
    private val apiConfig: ApiConfig,
    private val pagingSourceFactory: () -> RetrofitPagingSource<PaymentOrder>
) : PaymentOrdersRepository {

    /**
     * The getter builds a new Pager on every read, so each access starts a separate stream that
     * begins at apiConfig.firstKey and gets its sources from the factory.
     */
    override val paymentOrders: LiveData<PagingData<PaymentOrder>>
        get() = Pager(
            config = apiConfig.pagingConfig,
            initialKey = apiConfig.firstKey,
            pagingSourceFactory = pagingSourceFactory
        ).liveData
}

/*
 * Serves paged WON-category lots through MyLotsRepository. getLots builds a Pager whose factory
 * makes a new PickupLotsPagingSource each time it is called. The factory also records that source,
 * so invalidateLots can invalidate the one in use. Category changes and notification
 * acknowledgement throw NotImplementedError.
 */
package com.brideto.mybva.calendar.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import com.brideto.mybva.calendar.pagingsource.PickupLotsPagingSource
import com.brideto.mylots.api.MyLotsGraph
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.model.MyLotsCategory
import com.brideto.mylots.model.MyLotsNotification
import com.brideto.mylots.repository.MyLotsRepository
import com.brideto.paging.ApiConfig
import kotlinx.coroutines.flow.Flow

class PickupLotsRepositoryImpl(
    private val graph: MyLotsGraph,
    private val apiConfig: ApiConfig
) : MyLotsRepository {
    /**
     * Holds the most recently created paging source, so invalidateLots can reach it.
     */
    private val source = MutableLiveData<PickupLotsPagingSource>()

    /**
     * Each call builds a separate Pager, starting at apiConfig.firstKey with
     * apiConfig.pagingConfig.
     */
    override fun getLots(): Flow<PagingData<DashboardLot>> =
        Pager(
            config = apiConfig.pagingConfig,
            initialKey = apiConfig.firstKey,
            pagingSourceFactory = { createPagingSource() }
        ).flow

    override fun apply(category: MyLotsCategory) {
        throw NotImplementedError("Not applicable in this context")
    }

    override fun invalidateLots() {
        // Before any source has been published, value is null and this does nothing.
        source.value?.invalidate()
    }

    override suspend fun acknowledgeNotifications(notification: MyLotsNotification) {
        throw NotImplementedError("Not applicable in this context")
    }

    private fun createPagingSource(): PickupLotsPagingSource {
        val result = PickupLotsPagingSource(apiConfig, graph)
        // postValue may be called from any thread but sets the value later on the main thread.
        // Until then, invalidateLots sees the previous source or null.
        source.postValue(result)
        return result
    }
}

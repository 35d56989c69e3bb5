/*
 * Each Pager from getLots calls createPagingSource, which snapshots the current category and fixed
 * sort option into a new source. The newest source is kept in LiveData so apply and invalidateLots
 * can invalidate it, making Paging request a replacement that reads the updated category.
 */
package com.brideto.mylots.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData

import com.brideto.login.repository.LoginRepository
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.lots.sort.LotSortOption
import com.brideto.mylots.api.MyLotsGraph
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.model.MyLotsCategory
import com.brideto.mylots.model.MyLotsNotification
import com.brideto.mylots.pagingsource.MyLotsPagingSource
import com.brideto.mylots.pagingsource.MyLotsPagingSourceConfig
import com.brideto.paging.ApiConfig

import kotlinx.coroutines.flow.Flow

class MyLotsRepositoryImpl(
    private var category: MyLotsCategory,
    private val sortOption: LotSortOption,
    private val graph: MyLotsGraph,
    private val apiConfig: ApiConfig,
    private val loginRepository: LoginRepository = LoginRepositoryImpl.sharedInstance,
) : MyLotsRepository {
    /**
     * Set through postValue, so it updates only after the main thread runs the posted task; a read
     * before then sees the previous source or null.
     */
    private val source: MutableLiveData<MyLotsPagingSource> = MutableLiveData()

    override fun getLots(): Flow<PagingData<DashboardLot>> = Pager(
        apiConfig.pagingConfig,
        initialKey = apiConfig.firstKey,
        pagingSourceFactory = { createPagingSource() },
    ).flow

    override fun apply(category: MyLotsCategory) {
        // Set before invalidating so the replacement source built by the factory picks up this
        // category.
        this.category = category
        invalidateLots()
    }

    override fun invalidateLots() {
        // No effect if no source has been stored yet.
        source.value?.invalidate()
    }

    override suspend fun acknowledgeNotifications(notification: MyLotsNotification) {
        // Nothing to acknowledge
    }

    private fun createPagingSource(): MyLotsPagingSource {
        val newSource = MyLotsPagingSource(
            apiConfig,
            createPagingConfig(),
            graph,
            loginRepository,
        )

        source.postValue(newSource)

        return newSource
    }

    private fun createPagingConfig() = MyLotsPagingSourceConfig(
        category = category,
        sortOption = sortOption
    )
}

/*
 * Builds one fixed page of auctions from a JSON payload stored in remote config, keeping only
 * auctions whose last lot has not yet closed. The filter methods throw IllegalStateException, and
 * invalidation and reset do nothing.
 */
package com.brideto.home.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.brideto.auctions.model.Auction
import com.brideto.auctions.model.PagedAuction
import com.brideto.auctions.repository.AuctionsRepository
import com.brideto.lots.filter.FilterOptions
import com.brideto.managers.RemoteConfigManager
import com.brideto.network.adapter.DateTimeConverter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PromoAuctionsRepository(private val remoteConfigManager: RemoteConfigManager) : AuctionsRepository {

    override val facets: LiveData<List<FilterOptions>>? = null

    /**
     * Each collection re-reads and re-parses the payload and emits a single page. Any failure,
     * such as malformed JSON, emits an empty page instead of propagating.
     */
    override fun getAuctions(): Flow<PagingData<Auction>> = flow {
        try {
            val promotedAuctionsPayload = remoteConfigManager.getString("promoted_auctions")
            val gson = GsonBuilder()
                .registerTypeAdapter(object : TypeToken<LocalDateTime>() {}.type, DateTimeConverter())
                .create()
            val paged = gson.fromJson(promotedAuctionsPayload, PagedAuction::class.java)
            // Compared against the device clock at emission time, so an auction closing one minute
            // ago is dropped and one closing tomorrow is kept.
            val filteredList = paged.list.filter { it.dateOfLastLotClosing.isAfter(LocalDateTime.now()) }
            emit(PagingData.from(filteredList))
        } catch (e: Throwable) {
            emit(PagingData.empty())
        }
    }

    override fun applyFilters(filters: List<FilterOptions>) {
        error("Not used in this context")
    }

    override suspend fun getFilters(currentConfig: List<FilterOptions>?): List<FilterOptions> {
        error("Not used in this context")
    }

    override fun invalidateAuctions() = Unit

    override fun reset() = Unit
}

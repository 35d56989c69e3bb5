package com.brideto.home.repository

import androidx.lifecycle.liveData
import androidx.paging.PagingData
import com.brideto.auctions.model.AuctionSummary
import com.brideto.auctions.model.PagedAuction
import com.brideto.auctions.repository.AuctionsRepository
import com.brideto.managers.RemoteConfigManager
import com.brideto.network.adapter.DateTimeConverter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime

class PromoAuctionsRepository(private val remoteConfigManager: RemoteConfigManager) : AuctionsRepository {

    /**
     * Any failure, such as a malformed payload, a missing list or a bad date, is caught below and
     * emits an empty page.
     */
    override val auctions = liveData<PagingData<AuctionSummary>> {
        try {
            val promotedAuctionsPayload = remoteConfigManager.getString("promoted_auctions")
            val gson = GsonBuilder()
                .registerTypeAdapter(object : TypeToken<DateTime>() {}.type, DateTimeConverter())
                .create()
            val paged = gson.fromJson(promotedAuctionsPayload, PagedAuction::class.java)
            // Auctions whose last lot closing date is not after the current time are dropped.
            val filteredList = paged.list.filter { it.lastClosingLotDate.isAfterNow }
            emit(PagingData.from(filteredList))
        } catch (e: Throwable) {
            emit(PagingData.empty())
        }
    }
}

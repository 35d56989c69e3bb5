/*
 * Common paged-fetch contract that both the current and the future auction Retrofit interfaces
 * implement.
 */
package com.brideto.auctions.api

import com.brideto.auctions.model.PagedAuction

interface AuctionsApi {
    suspend fun getAuctions(page: Int, pageSize: Int): PagedAuction
}

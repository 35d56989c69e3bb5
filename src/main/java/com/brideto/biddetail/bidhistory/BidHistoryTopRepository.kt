/*
 * Works like the complete repository, but passes limit as the top query. It also runs on IO and
 * returns an empty list on failure.
 */
package com.brideto.biddetail.bidhistory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BidHistoryTopRepository(
    override var lotId: Int,
    private val api: BidHistoryApi,
    private val limit: Int
) : BidHistoryRepository {
    override suspend fun getBidHistory(): List<BidEntry> = withContext(Dispatchers.IO) {
        return@withContext runCatching {
            // Only index 0 is flagged, in the order the server returned; an empty list flags
            // nothing.
            api.getBidHistory(lotId, limit).also { entries ->
                entries.firstOrNull()?.run { isFirstEntry = true }
            }
        }.getOrDefault(emptyList())
    }
}

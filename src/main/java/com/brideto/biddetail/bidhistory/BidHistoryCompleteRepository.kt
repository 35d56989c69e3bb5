/*
 * Fetches a lot's full bid history on the IO dispatcher and flags the first returned entry. Any
 * exception yields an empty list.
 */
package com.brideto.biddetail.bidhistory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BidHistoryCompleteRepository(
    override var lotId: Int,
    private val api: BidHistoryApi,
) : BidHistoryRepository {
    override suspend fun getBidHistory(): List<BidEntry> =
        withContext(Dispatchers.IO) {
            // Because errors fall back to emptyList, callers see a failed call the same way as a
            // lot with no bids.
            return@withContext runCatching {
                api.getCompleteBidHistory(lotId)
                    .also { entries ->
                        entries.firstOrNull()?.run { isFirstEntry = true }
                    }
            }.getOrDefault(emptyList())
        }
}

/*
 * Shared contract for bid-history sources. Implementations read lotId at call time, so changing it
 * changes the next fetch.
 */
package com.brideto.biddetail.bidhistory

interface BidHistoryRepository {
    var lotId: Int
    suspend fun getBidHistory(): List<BidEntry>
}

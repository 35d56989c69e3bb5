/*
 * Takes the lots from RecentLotsManager, fetches their current bid data in one batched API call,
 * and publishes the updated lots. The list starts empty and is reset to empty whenever any step
 * fails.
 */
package com.brideto.home.repository

import androidx.lifecycle.MutableLiveData
import com.brideto.home.api.LotDetailsApi
import com.brideto.home.manager.RecentLotsManager
import com.brideto.lotdetail.model.Lot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentLotsRepositoryImpl (
    private val recentLotsManager: RecentLotsManager,
    private val api: LotDetailsApi
) : RecentLotsRepository {

    override val recentLots = MutableLiveData<List<Lot>>(listOf())

    override suspend fun invalidate() {
        withContext(Dispatchers.IO) {
            try {
                val lots = recentLotsManager.getRecentLots()
                // All ids go in one request, so ids 5 and 12 become "5,12".
                val lotIds = lots.joinToString(separator = ",") { it.id.toString() }
                val response = api.getLotDetails(lotIds)
                lots.forEach { lot ->
                    val details = response.restLotDetailsList.firstOrNull { it.lotId == lot.id }
                    // Lots with no matching details keep their earlier values. The lot objects are
                    // changed in place, not copied.
                    if (details != null) {
                        lot.bidCount = details.totalBids
                        lot.latestBidAmount = details.latestBidAmount
                        lot.endDate = details.endDate
                    }
                }
                // postValue is used because this code runs on an IO thread, not the main thread.
                recentLots.postValue(lots)
            } catch (e: Throwable) {
                recentLots.postValue(listOf())
            }
        }
    }
}

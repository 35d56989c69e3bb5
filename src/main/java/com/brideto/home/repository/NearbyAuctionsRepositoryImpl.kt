/*
 * Fetches nearby auctions whenever the location LiveData changes, using a fixed radius and result
 * limit, and the lookup only runs while auctions has an active observer.
 */
package com.brideto.home.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.brideto.auctions.model.AuctionSummary
import com.brideto.handlers.AuctionsHandler
import com.google.android.gms.maps.model.LatLng
import retrofit2.Call
import retrofit2.await

class NearbyAuctionsRepositoryImpl(
    private val api:        AuctionsHandler.AuctionsApiService,
    private val radius:     Int,
    private val maxResults: Int
) : NearbyAuctionsRepository {

    override val auctions: LiveData<List<AuctionSummary>>
    override val location = MutableLiveData<LatLng>()

    /**
     * switchMap drops the previous location's liveData, so results from an older request are no
     * longer forwarded once a newer location is set.
     */
    init {
        auctions = location.switchMap {
            liveData {
                try {
                    val call: Call<List<AuctionSummary>> = api.getNearbyAuctions(it.latitude, it.longitude, radius, maxResults)
                    val auctions = call.await()
                    emit(auctions)
                } catch (error: Throwable) {
                    // Any error, including a failed call, produces an empty list.
                    emit(emptyList())
                }
            }
        }
    }
}

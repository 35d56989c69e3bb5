/*
 * Contract where callers set a location and observe the auctions found around it.
 */
package com.brideto.home.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brideto.auctions.model.AuctionSummary
import com.google.android.gms.maps.model.LatLng

interface NearbyAuctionsRepository {
    val auctions: LiveData<List<AuctionSummary>>
    val location: MutableLiveData<LatLng>
}

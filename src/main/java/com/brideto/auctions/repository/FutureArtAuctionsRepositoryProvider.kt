package com.brideto.auctions.repository

import com.brideto.auctions.api.FutureAuctionsApi
import com.brideto.auctions.pagingsource.AuctionsPagingSource
import com.brideto.network.Gateways
import com.brideto.paging.BvaApiConfig

object FutureArtAuctionsRepositoryProvider : AuctionsRepositoryProvider {

    /**
     * Always null for future art auctions.
     */
    override val dailyRepository: AuctionsRepository? = null

    /**
     * Recomputed on every access; each factory call creates a new paging source and
     * future-auctions client against the art gateway.
     */
    override val repository: AuctionsRepository
        get() = AuctionsRepositoryImpl(
            apiConfig = BvaApiConfig,
            pagingSourceFactory = {
                AuctionsPagingSource(
                    bvaApiConfig = BvaApiConfig,
                    auctionsApi = FutureAuctionsApi.createInstance(
                        gateway = Gateways.ART
                    ),
                )
            }
        )
}

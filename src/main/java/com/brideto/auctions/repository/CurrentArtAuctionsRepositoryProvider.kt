package com.brideto.auctions.repository

import com.brideto.auctions.api.CurrentAuctionsApi
import com.brideto.auctions.pagingsource.AuctionsPagingSource
import com.brideto.network.Gateways
import com.brideto.paging.BvaApiConfig

object CurrentArtAuctionsRepositoryProvider : AuctionsRepositoryProvider {
    /**
     * Always null: there is no daily repository here.
     */
    override val dailyRepository: AuctionsRepository? = null

    /**
     * A getter, so each access builds a new repository, and each factory call builds a fresh
     * paging source and art-gateway client.
     */
    override val repository: AuctionsRepository
        get() = AuctionsRepositoryImpl(
            apiConfig = BvaApiConfig,
            pagingSourceFactory = {
                AuctionsPagingSource(
                    bvaApiConfig = BvaApiConfig,
                    auctionsApi = CurrentAuctionsApi.createInstance(
                        gateway = Gateways.ART
                    )
                )
            }
        )
}

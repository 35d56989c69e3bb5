package com.brideto.auctions.repository

import com.brideto.auctions.pagingsource.FutureAuctionsPagingSourceConfig

object FutureArtAuctionsRepositoryProvider : AuctionsRepositoryProvider {
    /**
     * Each call builds a new repository, like the other auction providers.
     */
    override fun getRepository() = AuctionsRepositoryProvider.newAuctionsRepository(FutureAuctionsPagingSourceConfig)
}

/*
 * Provides a repository of future auctions, built with the future-auction paging config.
 */
package com.brideto.auctions.repository

import com.brideto.auctions.pagingsource.FutureAuctionsPagingSourceConfig

object FutureAuctionsRepositoryProvider : AuctionsRepositoryProvider {
    override fun getRepository() = AuctionsRepositoryProvider.newAuctionsRepository(FutureAuctionsPagingSourceConfig)
}

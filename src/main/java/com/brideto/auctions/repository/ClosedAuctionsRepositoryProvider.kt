/*
 * Provides a repository of closed auctions, built with the closed-auction paging config.
 */
package com.brideto.auctions.repository

import com.brideto.auctions.pagingsource.ClosedAuctionsPagingSourceConfig

object ClosedAuctionsRepositoryProvider : AuctionsRepositoryProvider {
    override fun getRepository() = AuctionsRepositoryProvider.newAuctionsRepository(ClosedAuctionsPagingSourceConfig)
}

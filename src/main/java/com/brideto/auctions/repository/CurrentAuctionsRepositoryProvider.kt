/*
 * Provides a repository of open auctions, built with the open-auction paging config.
 */
package com.brideto.auctions.repository

import com.brideto.auctions.pagingsource.OpenAuctionsPagingSourceConfig

object CurrentAuctionsRepositoryProvider : AuctionsRepositoryProvider {
    override fun getRepository() = AuctionsRepositoryProvider.newAuctionsRepository(OpenAuctionsPagingSourceConfig)
}

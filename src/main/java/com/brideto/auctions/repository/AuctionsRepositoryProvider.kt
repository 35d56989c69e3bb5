/*
 * Supplies an AuctionsRepository. The companion builds the production implementation for a given
 * paging config, using the shared API config, the graph clients and remote config.
 */
package com.brideto.auctions.repository

import com.brideto.auctions.api.AuctionsGraphImpl
import com.brideto.auctions.api.FacetsGraphImpl
import com.brideto.auctions.pagingsource.AuctionsPagingSourceConfig
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.paging.BvaApiConfig

interface AuctionsRepositoryProvider {
    fun getRepository(): AuctionsRepository

    companion object {
        /**
         * The factory lambda returns this same config object on every call.
         */
        fun newAuctionsRepository(pagingConfigFactory: AuctionsPagingSourceConfig): AuctionsRepository =
            AuctionsRepositoryImpl(
                BvaApiConfig,
                AuctionsGraphImpl(),
                FacetsGraphImpl(),
                RemoteConfigManagerImpl
            ) { pagingConfigFactory }
    }
}

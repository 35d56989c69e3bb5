/*
 * Fetches spotlight auctions for the given display ids through a GraphQL query on the shared
 * Apollo client, sending fixed extra values and the TWK platform along with the ids.
 */
package com.brideto.home.api

import com.apollographql.apollo3.ApolloClient
import com.brideto.GetSpotlightAuctionsQuery
import com.brideto.network.Gateways
import com.brideto.type.Platform
import com.brideto.type.SpotLightAuctionDisplayIdsInput

class SpotlightAuctionsGraphImpl(
    private val client: ApolloClient = Gateways.APOLLO
) : SpotlightAuctionsGraph {

    override suspend fun getSpotlightAuctions(
        auctionIds: List<String>
    ): GetSpotlightAuctionsQuery.SpotlightAuctions {
        val query = client.query(
            GetSpotlightAuctionsQuery(
                SpotLightAuctionDisplayIdsInput(
                    auctionIds,
                    // Fixed values sent along with the display ids
                    2L,
                    1L,
                    20L,
                    Platform.valueOf("TWK")
                )
            )
        )

        // Caching headers are added before execution, and dataAssertNoErrors throws when the
        // response has errors or no data, so only an error-free response reaches the caller.
        return query.addCachingHeaders()
            .execute()
            .dataAssertNoErrors
            .spotlightAuctions
    }
}

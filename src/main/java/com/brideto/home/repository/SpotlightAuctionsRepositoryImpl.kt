/*
 * Runs the spotlight graph lookup on the IO dispatcher and reduces each result to its display id.
 */
package com.brideto.home.repository

import com.brideto.home.api.SpotlightAuctionsGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpotlightAuctionsRepositoryImpl(
    private val graph: SpotlightAuctionsGraph
): SpotlightAuctionsRepository {

    override suspend fun getSpotlightAuctions(auctionIds: List<String>): List<String> = withContext(Dispatchers.IO) {
        // Any thrown failure yields an empty list, which callers cannot tell apart from having no
        // results.
        return@withContext runCatching {
            graph.getSpotlightAuctions(auctionIds).results.map { it.displayId }
        }.getOrElse {
            listOf()
        }
    }
}

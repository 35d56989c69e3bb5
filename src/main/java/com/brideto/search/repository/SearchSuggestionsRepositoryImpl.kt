/*
 * Fetches search suggestions, lots and auctions, from the search API on the IO dispatcher, sending
 * a fixed platform code, a result cap taken from the interface constants and one locale; any
 * failure becomes an empty list.
 */
package com.brideto.search.repository

import com.brideto.helpers.LocaleProviderImpl
import com.brideto.search.api.SearchApi
import com.brideto.search.model.SearchAuction
import com.brideto.search.model.SearchLot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchSuggestionsRepositoryImpl(
    private val api: SearchApi,
    private val locale: String = LocaleProviderImpl.getResourcesLanguage(),
) : SearchSuggestionsRepository {

    override suspend fun getLots(query: String): List<SearchLot> = withContext(Dispatchers.IO) {
        // Any exception thrown by the call, such as a network error, is swallowed here, and the
        // caller receives an empty list instead.
        runCatching {
            // Only the first page is requested, with no filters, so at most MAX_LOTS lots come
            // back.
            api.getSearchV2(
                query = query,
                platform = "TWK",
                queryMap = emptyMap(),
                pageNumber = 1,
                pageSize = SearchSuggestionsRepository.MAX_LOTS,
                locale = locale,
            ).results
        }.getOrDefault(emptyList())
    }

    override suspend fun getAuctions(query: String): List<SearchAuction> = withContext(Dispatchers.IO) {
        runCatching {
            // The auction endpoint caps results through maxResults rather than paging.
            api.getAuctionSearch(
                query = query,
                platform = "TWK",
                maxResults = SearchSuggestionsRepository.MAX_AUCTIONS,
                locale = locale,
            ).auctions
        }.getOrDefault(emptyList())
    }
}

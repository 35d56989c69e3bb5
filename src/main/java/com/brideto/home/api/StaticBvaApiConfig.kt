/*
 * Supplies a paging setup in which every size setting equals the items count, while key size and
 * first key are taken from BvaApiConfig; getNextLoadParams ignores the page and params it receives
 * and returns null values with zero counts.
 */
package com.brideto.home.api

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import com.brideto.paging.ApiConfig
import com.brideto.paging.BvaApiConfig
import com.brideto.paging.Paginated

class StaticBvaApiConfig(private val items: Int) : ApiConfig {

    override val keySize: Int
        get() = BvaApiConfig.keySize
    override val firstKey: Int
        get() = BvaApiConfig.firstKey

    override fun getNextLoadParams(
        page: Paginated<*>,
        params: PagingSource.LoadParams<Int>,
    ): ApiConfig.NextLoadParams {
        return ApiConfig.NextLoadParams(null, null, 0, 0)
    }

    /**
     * items must be positive: with placeholders off, PagingConfig rejects a prefetch distance of
     * zero.
     */
    override val loadSize: Int
        get() = items

    // Placeholders are not used; every page has the fixed number of items
    override val pagingConfig: PagingConfig
        get() = PagingConfig(
            pageSize = loadSize,
            prefetchDistance = loadSize,
            enablePlaceholders = false,
            initialLoadSize = loadSize
        )
}

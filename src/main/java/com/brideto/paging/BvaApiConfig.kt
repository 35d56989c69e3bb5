/*
 * Pages 20 items per request from key 1, with placeholders on and a prefetch distance of 5. Each
 * page's nextPage and totalSize become the adjacent keys and the placeholder counts.
 */
package com.brideto.paging

import androidx.paging.PagingConfig
import androidx.paging.PagingSource

object BvaApiConfig : ApiConfig {
    override val keySize: Int = 1
    override val firstKey: Int = 1
    override val loadSize: Int get() = PAGE_SIZE

    override val pagingConfig: PagingConfig
        get() = PagingConfig(
            pageSize = loadSize,
            prefetchDistance = loadSize / 4,
            enablePlaceholders = true,
            initialLoadSize = loadSize
        )

    override fun getNextLoadParams(
        page: Paginated<*>,
        params: PagingSource.LoadParams<Int>
    ): ApiConfig.NextLoadParams = page.pageContext.let {
        val nextKey = it.nextPage
        val itemsAfter = if (nextKey == null) 0 else {
            val fetchedItems = (nextKey - firstKey) * params.loadSize
            it.totalSize - fetchedItems
        }
        // Key 1 maps to no previous key and 0 items before, and a later key k maps to k - 1. A
        // null key falls through to the subtraction formula.
        ApiConfig.NextLoadParams(
            previousKey = params.key?.takeIf { it != firstKey }?.dec(),
            nextKey = nextKey,
            itemsAfter = itemsAfter,
            itemsBefore = params.key?.takeIf { it == firstKey }?.let { 0 }
                ?: Math.max(0, it.totalSize - itemsAfter - params.loadSize)
        )
    }

    private const val PAGE_SIZE = 20
}

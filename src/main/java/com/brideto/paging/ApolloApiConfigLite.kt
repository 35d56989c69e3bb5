/*
 * Pages a capped list in small pages, 6 by default, and stops once the whole pages that fit in
 * maxItems are loaded. The total reported for placeholders is trimmed to that same cap.
 */
package com.brideto.paging

import androidx.paging.PagingConfig
import androidx.paging.PagingSource

class ApolloApiConfigLite(
    private val maxItems: Int,
    private val pageSize: Int = 6
) : ApiConfig {
    override val keySize: Int = 1
    override val firstKey: Int = 1
    override val loadSize = pageSize

    /**
     * A prefetch distance of 0 is accepted here only because placeholders are enabled, so loading
     * is triggered by reaching placeholder rows.
     */
    override val pagingConfig: PagingConfig
        get() = PagingConfig(
            pageSize = loadSize,
            prefetchDistance = 0,
            enablePlaceholders = true,
            initialLoadSize = loadSize
        )

    override fun getNextLoadParams(
        page: Paginated<*>,
        params: PagingSource.LoadParams<Int>
    ): ApiConfig.NextLoadParams = page.pageContext.let {
        // Stop paging once the next page would go past maxItems
        val nextKey = it.nextPage?.takeIf { it <= maxPage }
        val cappedTotal = minOf(it.totalSize, maxPage * pageSize)
        val itemsAfter = if (nextKey == null) 0 else {
            val fetchedItems = (nextKey - firstKey) * params.loadSize
            cappedTotal - fetchedItems
        }
        ApiConfig.NextLoadParams(
            previousKey = params.key?.takeIf { it != 1 }?.dec(),
            nextKey = nextKey,
            itemsAfter = itemsAfter,
            itemsBefore = params.key?.takeIf { it == 1 }?.let { 0 }
                ?: Math.max(0, cappedTotal - itemsAfter - params.loadSize)
        )
    }

    /**
     * Counts the whole pages that fit in maxItems. For example, maxItems 20 and page size 6 give 3
     * pages, so 18 items at most, and any nextPage above 3 ends paging.
     */
    private val maxPage: Int
        get() = maxItems / pageSize
}

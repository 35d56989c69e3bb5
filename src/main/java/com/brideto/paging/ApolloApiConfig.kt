/*
 * Pages 20 items at a time from key 1, with placeholders on and a prefetch distance of 5. The
 * neighbouring keys and the placeholder counts come from the page context and the requested load
 * size.
 */
package com.brideto.paging

import androidx.paging.PagingConfig
import androidx.paging.PagingSource

object ApolloApiConfig : ApiConfig {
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
        // Items after this page are the total minus every item up to nextKey. For example, total
        // 50, load size 20 and nextPage 3 give 50 - 40 = 10. With no next page, nothing comes
        // after.
        val itemsAfter = if (nextKey == null) 0 else {
            val fetchedItems = (nextKey - firstKey) * params.loadSize
            it.totalSize - fetchedItems
        }
        ApiConfig.NextLoadParams(
            previousKey = params.key?.takeIf { it != 1 }?.dec(),
            nextKey = nextKey,
            itemsAfter = itemsAfter,
            itemsBefore = params.key?.takeIf { it == 1 }?.let { 0 }
                ?: Math.max(0, it.totalSize - itemsAfter - params.loadSize)
        )
    }

    private const val PAGE_SIZE = 20
}

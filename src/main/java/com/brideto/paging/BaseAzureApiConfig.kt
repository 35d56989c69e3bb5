/*
 * Azure paging rules shared by the Azure configs: 20-item pages from key 1 and a prefetch distance
 * of 5. The constructor flag turns placeholders on or off. Keys and item counts are derived from
 * each page's context.
 */
package com.brideto.paging

import androidx.paging.PagingConfig
import androidx.paging.PagingSource

open class BaseAzureApiConfig(private val placeholdersEnabled: Boolean = true) : ApiConfig {
    override val keySize: Int = 1
    override val firstKey: Int = 1
    override val loadSize = PAGE_SIZE

    override val pagingConfig: PagingConfig
        get() = PagingConfig(
            pageSize = loadSize,
            prefetchDistance = loadSize / 4,
            enablePlaceholders = placeholdersEnabled,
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
        // The first key has no previous page and nothing before it. Otherwise, items before equals
        // the total minus items after minus this page, floored at 0. For example, total 50, key 2
        // and 10 items after give 20.
        ApiConfig.NextLoadParams(
            previousKey = params.key?.takeIf { it != firstKey }?.dec(),
            nextKey = nextKey,
            itemsAfter = itemsAfter,
            itemsBefore = params.key?.takeIf { it == firstKey }?.let { 0 }
                ?: Math.max(0, it.totalSize - itemsAfter - params.loadSize)
        )
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}

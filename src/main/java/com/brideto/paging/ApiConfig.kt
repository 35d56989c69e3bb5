/*
 * Describes how one backend pages: its first key, page size and PagingConfig. It also turns a
 * fetched page's context into the neighbouring keys and the counts of items before and after that
 * page.
 */
package com.brideto.paging

import androidx.paging.PagingConfig
import androidx.paging.PagingSource

interface ApiConfig {
    val keySize: Int
    val firstKey: Int
    val loadSize: Int
    val pagingConfig: PagingConfig

    fun getNextLoadParams(
        page: Paginated<*>,
        params: PagingSource.LoadParams<Int>
    ): NextLoadParams

    data class NextLoadParams(
        val previousKey: Int? = null,
        val nextKey: Int?,
        val itemsBefore: Int = PagingSource.LoadResult.Page.COUNT_UNDEFINED,
        val itemsAfter: Int
    )
}

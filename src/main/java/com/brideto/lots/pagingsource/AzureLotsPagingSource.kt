/*
 * Loads pages of AzureLot from a search API and publishes each response's facets through LiveData.
 * Each request combines the configured search text and facet names, the chosen sort, and a filter
 * compiled from the selected options and the configured base filter. Every doRequest call posts
 * the response's facets before it returns the page.
 */
package com.brideto.lots.pagingsource

import androidx.lifecycle.MutableLiveData
import com.brideto.lots.api.AzureLotsApi
import com.brideto.lots.filter.FilterOption
import com.brideto.lots.model.AzureLot
import com.brideto.lots.model.AzureSearchRequest
import com.brideto.lots.model.Facets
import com.brideto.lots.sort.AzureLotSortOption
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource

/**
 * The filters set, sort and config are fixed for the life of this source, so changing any of them
 * needs a new instance.
 */
class AzureLotsPagingSource(
    apiConfig: ApiConfig,
    private val config: AzurePagingSourceConfig,
    private val filters: Set<FilterOption>?,
    private val sort: AzureLotSortOption,
    private val api: AzureLotsApi
) : RetrofitPagingSource<AzureLot>(apiConfig) {

    /**
     * Observers see the facets of the most recently loaded page.
     */
    val facets: MutableLiveData<Facets> = MutableLiveData()
    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<AzureLot> {
        // The sort is sent as query, a space, then direction; for example "price" with "desc"
        // gives "price desc". compileFilter returns config.filter alone when filters is null or
        // empty. Otherwise it joins one search.in clause per option with " and ", doubles any
        // single quotes in each value, and appends " and " plus config.filter only when that is
        // non-empty.
        val request = AzureSearchRequest(
            config.search,
            key,
            loadSize,
            true,
            "*",
            compileFilter(),
            config.facets,
            sort.query + " " + sort.direction
        )
        val response = api.getLots(request)
        // postValue is used because this suspend call may run off the main thread.
        facets.postValue(response.facets)
        return response
    }

    // Joins the selected filters into search.in clauses and appends the configured base filter.
    private fun compileFilter() =
        filters
            ?.joinToString(" and ") {
                "search.in(" + it.parentId + ", '" + it.value.replace("'", "''") + "', '|')"
            }
            ?.ifEmpty { null }
            ?.run { plus(if (config.filter.isNotEmpty()) " and " + config.filter else "") }
            ?: config.filter
}

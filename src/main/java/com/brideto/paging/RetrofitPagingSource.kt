/*
 * Wraps a subclass's single-page request as an androidx Paging source keyed by Int. load picks the
 * key, calls the abstract doRequest, and passes the response to apiConfig.getNextLoadParams to get
 * the neighbouring keys and item counts for the Page. Failures other than cancellation come back
 * as LoadResult.Error, mostly after logging. getRefreshKey derives a restart key from the page
 * nearest the anchor, using apiConfig.keySize.
 */
package com.brideto.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.apollographql.apollo3.exception.ApolloException
import com.brideto.analytics.AnalyticsManagerImpl
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

abstract class RetrofitPagingSource<T : Any>(
    val apiConfig: ApiConfig,
) : PagingSource<Int, T>() {

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, T> {
        try {
            // A null key means the initial load, so apiConfig.firstKey is used instead.
            val start = params.key ?: apiConfig.firstKey
            val response = doRequest(start, params.loadSize)

            val loadParams = apiConfig.getNextLoadParams(response, params)

            return LoadResult.Page(
                data = response.data,
                nextKey = loadParams.nextKey,
                prevKey = loadParams.previousKey,
                itemsBefore = loadParams.itemsBefore,
                itemsAfter = loadParams.itemsAfter,
            )
        } catch (exception: IOException) {
            AnalyticsManagerImpl.logError(exception)
            return LoadResult.Error(exception)
        } catch (exception: retrofit2.HttpException) {
            AnalyticsManagerImpl.logError(exception)
            return LoadResult.Error(exception)
        } catch (exception: JsonSyntaxException) {
            AnalyticsManagerImpl.logError(exception)
            return LoadResult.Error(exception)
        } catch (exception: ApolloException) {
            // Apollo failures caused by an unresolved host are still returned as errors but are
            // not logged.
            if (exception.cause !is UnknownHostException) {
                AnalyticsManagerImpl.logError(exception)
            }
            return LoadResult.Error(exception)
        } catch (e: CancellationException) {
            // do not log cancellation exceptions
            throw e
        } catch (exception: Throwable) {
            // Catch-all for anything not matched above. The cancellation branch before it instead
            // rethrows, so the coroutine is cancelled as usual.
            AnalyticsManagerImpl.logError(exception)
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // If either lookup comes up empty, null is returned, and Paging then starts again from its
        // initial key.
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // Steps one keySize past the previous page's key, e.g. prevKey 4 with keySize 2 gives 6;
        // only when prevKey is null does it step back one keySize from nextKey.
        val nextKey = anchorPage.prevKey?.plus(apiConfig.keySize)
        if (nextKey != null) return nextKey
        return anchorPage.nextKey?.minus(apiConfig.keySize)
    }

    /**
     * Subclasses fetch one page starting at key, and the returned data becomes that page's
     * contents.
     */
    abstract suspend fun doRequest(key: Int, loadSize: Int): Paginated<T>
}

package com.brideto.mylots.pagingsource

import com.brideto.buyerscreening.model.ScreeningResult
import com.brideto.login.repository.LoginRepository
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.model.PageContext
import com.brideto.mylots.api.MyLotsGraph
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.model.DashboardLotsResponse
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource

import kotlinx.coroutines.coroutineScope

/**
 * MyLotsPagingSource is meant to load data for a particular MyLotsPagingSourceConfig
 *
 * A new instance of it is created any time the source is invalidated, picking up the current
 * configuration.
 *
 * The `createPagingSource` function from MyLotsRepositoryImpl creates a new PagingSource and keeps
 * track of the latest created instance so it can be invalidated. For proper behavior, make sure
 * the repository is used to create instances and don't create them elsewhere.
 */
class MyLotsPagingSource(
    apiConfig: ApiConfig,
    private val config: MyLotsPagingSourceConfig,
    private val myLotsGraph: MyLotsGraph,
    private val loginRepository: LoginRepository,
) : RetrofitPagingSource<DashboardLot>(apiConfig) {
    /**
     * Loads one page. key is passed straight to the API as the page number, and the returned
     * context is built from the response, not from key or loadSize.
     */
    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<DashboardLot> = coroutineScope {
        val response = myLotsGraph.getLots(config.category, config.sortOption, key, loadSize)
        // Read once per page, so every lot in a page uses the same screening mode, though the mode
        // may differ between pages.
        val kfaFlagEnabled = RemoteConfigManagerImpl.getBoolean("ff_auctioneer_verification_new_api")
        // The account-wide result is fetched once per page rather than once per lot.
        val screeningResult = if (kfaFlagEnabled) {
            // The screening result is taken from each lot instead
            null
        } else {
            // Account-wide screening result
            loginRepository.getScreeningResult()
        }

        DashboardLotsResponse(
            data = response.results.map {
                val result = if (kfaFlagEnabled) {
                    ScreeningResult.fromApolloValue(
                        it.myLotFragment.personalizedData.buyerScreeningResult
                    )
                } else {
                    screeningResult
                }
                // A null result, from either branch, counts as not restricted.
                val bidRestricted =
                    result?.isBiddingRestricted(it.myLotFragment.platform) == true
                DashboardLot.fromApollo(it.myLotFragment, bidRestricted)
            },
            pageContext = PageContext(
                pageNumber = response.pageNumber,
                pageSize = response.pageSize,
                totalSize = response.totalSize.toInt(),
                hasNext = response.hasNext
            )
        )
    }
}

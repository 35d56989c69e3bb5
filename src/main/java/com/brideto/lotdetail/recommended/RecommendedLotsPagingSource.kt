/*
 * Loads one page of recommended lots for the paging library, picking the backend by the kind of
 * RecommendedLotsSource. REST sources return lot ids with scores, which are refreshed through a
 * GraphQL update call before mapping to Lot. GraphQL sources return list fragments that are mapped
 * straight to Lot. Every result reports page 1 and lastPage true, so paging stops after the first
 * load.
 */
package com.brideto.lotdetail.recommended

import com.brideto.fragment.LotListFragment
import com.brideto.helpers.LocaleProvider
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.lotdetail.api.LotDetailGraph
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.model.PagedLots
import com.brideto.paging.ApiConfig
import com.brideto.paging.Paginated
import com.brideto.paging.RetrofitPagingSource
import com.brideto.providers.CredentialProvider

/**
 * localeProvider defaults to LocaleProviderImpl; its resources language is sent as the locale on
 * every GraphQL call.
 */
class RecommendedLotsPagingSource(
    apiConfig: ApiConfig,
    private val source: RecommendedLotsSource,
    private val api: RecommendedLotsApi,
    private val lotDetailGraph: LotDetailGraph,
    private val credentialProvider: CredentialProvider,
    private val localeProvider: LocaleProvider = LocaleProviderImpl,
) : RetrofitPagingSource<Lot>(apiConfig) {
    /**
     * key is never read, so each call asks for loadSize items from page 1.
     */
    override suspend fun doRequest(key: Int, loadSize: Int): Paginated<Lot> {
        val lotList = when (val src = source) {
            is RecommendedLotsSource.LostLot -> {
                // REST branches send the user id from credentialProvider and request RANDOM
                // ordering without details. The results carry only ids and scores, which are
                // fetched in full later.
                LotList.RestLotUpdate(api.getLostLotRecommendations(
                    platform =  "TWK",
                    lotId = src.lotId,
                    amount = loadSize,
                    sorted = "RANDOM",
                    details = false,
                    userId = credentialProvider.getUserId(),
                ).results)
            }

            is RecommendedLotsSource.LotDetail -> {
                LotList.RestLotUpdate(api.getDetailPageRecommendations(
                    platform =  "TWK",
                    lotId = src.lotId,
                    auctionId = src.auctionId,
                    amount = loadSize,
                    sorted = "RANDOM",
                    details = false,
                    userId = credentialProvider.getUserId(),
                ).results)
            }

            is RecommendedLotsSource.LotDetailSameAuction -> {
                // The GraphQL branches fix pageNumber at 1 and convert loadSize to Long for
                // pageSize.
                LotList.GraphQLLotUpdate(lotDetailGraph.getLotsByAuctionDisplayId(
                    src.auctionDisplayId,
                    pageNumber = 1,
                    pageSize = loadSize.toLong(),
                    locale = localeProvider.getResourcesLanguage()
                ).results.map { it.lotListFragment })
            }

            is RecommendedLotsSource.LotDetailSameCompany -> {
                LotList.GraphQLLotUpdate(lotDetailGraph.getLotsByCompanyId(
                    src.auctionDisplayId,
                    companyId = src.companyId,
                    pageNumber = 1,
                    pageSize = loadSize.toLong(),
                    locale = localeProvider.getResourcesLanguage()
                ).results.map { it.lotListFragment })
            }

            is RecommendedLotsSource.LotDetailSameLocation -> {
                LotList.GraphQLLotUpdate(lotDetailGraph.getLotsByLocationId(
                    locationId = src.locationId,
                    pageNumber = 1,
                    pageSize = loadSize.toLong(),
                    locale = localeProvider.getResourcesLanguage()
                ).results.map { it.lotListFragment })
            }

            // The when is used as a value with no else branch, so every new RecommendedLotsSource
            // kind needs a branch here.
            RecommendedLotsSource.Homepage -> {
                LotList.RestLotUpdate(api.getHomepageRecommendations(platform = "TWK", amount = loadSize, sorted = "RANDOM", details = false, userId = credentialProvider.getUserId()).results)
            }
        }

        // Returning early skips the getUpdates round trip when the REST list is empty.
        if (lotList.lots.isEmpty())
            return PagedLots(
                pageNumber = 1,
                pageSize = loadSize,
                totalSize = 0,
                lastPage = true,
                lots = listOf(),
            )


        // totalSize is the count after conversion. For REST sources this is however many lots
        // getUpdates returned, which can be fewer than were requested.
        return lotList.toDisplayLots(lotDetailGraph, localeProvider).let {
            PagedLots(
                pageNumber = 1,
                pageSize = loadSize,
                totalSize = it.size,
                lastPage = true,
                lots = it,
            )
        }
    }
    /**
     * Wraps the raw items from either backend so both can be turned into Lot through one call.
     */
    private sealed interface LotList<T> {
        val lots: List<T>
        data class RestLotUpdate(override val lots: List<RecommendedLotsApi.Results.Lot>): LotList<RecommendedLotsApi.Results.Lot> {
            // Fetches the current lot data and orders it by the recommendation score, highest first.
            override suspend fun toDisplayLots(lotDetailGraph: LotDetailGraph, localeProvider: LocaleProvider): List<Lot> {
                // The score is found by matching each fragment id back to lots, e.g. ids A score
                // 0.2 and B score 0.9 give B then A. An update whose id is absent from lots makes
                // first throw NoSuchElementException.
                return lotDetailGraph.getUpdates(lots.map { it.lotId }, localeProvider.getResourcesLanguage()).sortedByDescending { fragment -> lots.first {it.lotId == fragment.lotListFragment.id }.score }.map { Lot.fromApolloFragment(it.lotListFragment) }
            }
        }
        data class GraphQLLotUpdate(override val lots: List<LotListFragment>): LotList<LotListFragment> {
            override suspend fun toDisplayLots(lotDetailGraph: LotDetailGraph, localeProvider: LocaleProvider): List<Lot> {
                // Fragments are already full list data, so the graph and locale are not used.
                return lots.map { Lot.fromApolloFragment(it) }
            }
        }

        suspend fun toDisplayLots(lotDetailGraph: LotDetailGraph, localeProvider: LocaleProvider): List<Lot>
    }
}

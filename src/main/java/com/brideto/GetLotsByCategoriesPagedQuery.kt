/*
 * Defines a GraphQL query operation that fetches one page of listing lots matching a set of
 * category ids, implementing Apollo's Query contract. The request and platform values go out as
 * the $request and $platform variables through the generated variables adapter. The reply is
 * parsed by the response adapter into Data. Its pagedLots page carries paging counters and a list
 * of Result entries that share the same lot fragment as the auction-based query. rootField links
 * that parsing to the generated selection set.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetLotsByCategoriesPagedQuery_ResponseAdapter
import com.brideto.adapter.GetLotsByCategoriesPagedQuery_VariablesAdapter
import com.brideto.fragment.LotListFragment
import com.brideto.selections.GetLotsByCategoriesPagedQuerySelections
import com.brideto.type.LotsByCategoryIdsInputV2
import com.brideto.type.Platform

data class GetLotsByCategoriesPagedQuery(
  val request: LotsByCategoryIdsInputV2,
  val platform: Platform,
) : Query<GetLotsByCategoriesPagedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // Delegates variable writing to the generated adapter, passing this instance whose request and
    // platform become $request and $platform.
    GetLotsByCategoriesPagedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GetLotsByCategoriesPagedQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.brideto.type.Query.type)
      .selections(GetLotsByCategoriesPagedQuerySelections.__root).build()

  /**
   * pagedLots matches the alias given in the document to the server field lotsByCategoryIdsV4.
   */
  data class Data(
    val pagedLots: PagedLots,
  ) : Query.Data

  /**
   * totalSize is a Long while pageSize and pageNumber are Int, and hasNext is the flag that tells
   * the caller whether another page exists.
   */
  data class PagedLots(
    val pageSize: Int,
    val pageNumber: Int,
    val totalSize: Long,
    val hasNext: Boolean,
    val results: List<Result>,
  )

  data class Result(
    val __typename: String,
    val lotListFragment: LotListFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "6d157b92397ca3d0dd4482d831a5135e0421a3e425af388ce3eb81be84ddb1b8"

    /**
     * The minimized GraphQL document being sent to the server.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getLotsByCategoriesPaged(\$request: LotsByCategoryIdsInputV2!, \$platform: Platform!) { pagedLots: lotsByCategoryIdsV4(request: \$request, platform: \$platform) { pageSize pageNumber totalSize hasNext results { __typename ...lotListFragment } } }  fragment lotListFragment on ListingLot { id itemId displayId auctionId title bidsCount followersCount biddingStatus currentBidAmount { cents currency } endDate startDate image { url } location { city countryCode } saleTerm }"

    const val OPERATION_NAME: String = "getLotsByCategoriesPaged"
  }
}

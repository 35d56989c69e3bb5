/*
 * Describes a GraphQL query that fetches a page of auction lots for a given request and platform,
 * in the form the Apollo runtime expects. Apollo reads id(), document() and name() from the
 * companion constants, and writes the two constructor values as variables through
 * serializeVariables. It parses the reply with adapter() into Data, whose nested PagedLots and
 * Lots classes follow the shape of the document's selection. rootField() gives that same selection
 * as a compiled tree rooted at the schema's Query type.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetLotsPagedQuery_ResponseAdapter
import com.brideto.adapter.GetLotsPagedQuery_VariablesAdapter
import com.brideto.fragment.LotsListingFragment
import com.brideto.selections.GetLotsPagedQuerySelections
import com.brideto.type.AuctionWithLotsInputV3
import com.brideto.type.Platform

/**
 * As a data class, two queries with equal request and platform values are equal and hash alike.
 * Both values are non-null, to match the required (!) variables in the document.
 */
data class GetLotsPagedQuery(
  val request: AuctionWithLotsInputV3,
  val platform: Platform
) : Query<GetLotsPagedQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetLotsPagedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetLotsPagedQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.brideto.type.Query.type)
    .selections(GetLotsPagedQuerySelections.__root)
    .build()

  public data class Data(
    public val pagedLots: PagedLots
  ) : Query.Data

  public data class PagedLots(
    public val lots: Lots
  )

  /**
   * Keeps __typename next to the fragment spread, so the fields of lotsListingFragment stay
   * grouped in their own object instead of being copied into Lots.
   */
  public data class Lots(
    public val __typename: String,
    public val lotsListingFragment: LotsListingFragment
  )

  public companion object {
    public const val OPERATION_ID: String =
        "8372d2832fd7d2dab0827295bdb7236bac842d6bc0450a6037feaaf37389d4d6"

    /**
     * Each ${'$'} yields a literal dollar sign, so the text reads $request and $platform. The
     * pagedLots alias makes the response key match the Data property name.
     */
    public val OPERATION_DOCUMENT: String =
        "query getLotsPaged(${'$'}request: AuctionWithLotsInputV3!, ${'$'}platform: Platform!) { pagedLots: auctionWithLotsV5(request: ${'$'}request, platform: ${'$'}platform) { lots { __typename ...lotsListingFragment } } }  fragment lotListFragment on ListingLot { id itemId displayId auctionId title bidsCount followersCount biddingStatus currentBidAmount { cents currency } endDate startDate image { url } location { city countryCode } saleTerm }  fragment lotsListingFragment on ListingLots { pageSize pageNumber totalSize hasNext results { __typename ...lotListFragment } }"

    public const val OPERATION_NAME: String = "getLotsPaged"
  }
}

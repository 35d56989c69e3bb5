/*
 * Defines a GraphQL query that asks for a page of recently opened auctions for a given request and
 * platform, together with the Kotlin types its response is read into. An instance carries the two
 * variables. serializeVariables hands them to a generated variables adapter that writes them as
 * JSON, and adapter() supplies the response adapter that builds Data. rootField ties the "data"
 * root, typed as the schema's Query, to the generated selection set. Data holds PagedAuctions,
 * whose results each pair a __typename with the fields of AuctionFragment.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetRecentlyOpenedAuctionsQuery_ResponseAdapter
import com.brideto.adapter.GetRecentlyOpenedAuctionsQuery_VariablesAdapter
import com.brideto.fragment.AuctionFragment
import com.brideto.selections.GetRecentlyOpenedAuctionsQuerySelections
import com.brideto.type.AuctionsByStateInputV2
import com.brideto.type.Platform

@Suppress("KotlinUnnecessaryBlockStatement", "KotlinDeprecation")
public data class GetRecentlyOpenedAuctionsQuery(
  public val request: AuctionsByStateInputV2,
  public val platform: Platform,
) : Query<GetRecentlyOpenedAuctionsQuery.Data> {
  /**
   * id, document and name all return companion constants, so every instance reports the same
   * operation whatever its variables.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * request and platform reach the JSON only through this adapter, which reads them from this
   * instance; customScalarAdapters is passed through for any custom scalar values inside the
   * inputs.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetRecentlyOpenedAuctionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetRecentlyOpenedAuctionsQuery_ResponseAdapter.Data.obj()

  /**
   * The selections come from the generated selections object and must describe the same fields as
   * OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.brideto.type.Query.type
  )
      .selections(GetRecentlyOpenedAuctionsQuerySelections.__root)
      .build()

  public data class Data(
    /**
     * A paginated list of auctions that are recently opened.
     */
    public val pagedAuctions: PagedAuctions,
  ) : Query.Data

  public data class PagedAuctions(
    /**
     * The total number of results per page.
     */
    public val pageSize: Int,
    /**
     * The current page of results.
     */
    public val pageNumber: Int,
    /**
     * The total size of results in the entire result set.
     */
    public val totalSize: Long,
    /**
     * Whether there is another page of results.
     */
    public val hasNext: Boolean,
    public val results: List<Result>,
  )

  /**
   * __typename is kept next to the fragment because the document selects "__typename
   * ...auctionFragment" under results.
   */
  public data class Result(
    public val __typename: String,
    public val auctionFragment: AuctionFragment,
  )

  public companion object {
    public const val OPERATION_ID: String = "41582de0b09d625ad83b7fc186a09d0fc83514634b1ce418dcd1483857a0b539"

    /**
     * The document aliases auctionsWithLotDataRecentlyOpenedV2 as pagedAuctions, which is where
     * Data's field name comes from. It also carries the auctionFragment and
     * auctionLocationFragment definitions it spreads, so the string is a complete query on its
     * own. ${'$'} yields a literal dollar sign, so Kotlin does not read $request as a string
     * template.
     */
    public val OPERATION_DOCUMENT: String =
        "query getRecentlyOpenedAuctions(${'$'}request: AuctionsByStateInputV2!, ${'$'}platform: Platform!) { pagedAuctions: auctionsWithLotDataRecentlyOpenedV2(request: ${'$'}request, platform: ${'$'}platform) { pageSize pageNumber totalSize hasNext results { __typename ...auctionFragment } } }  fragment auctionLocationFragment on AuctionLocation { city countryCode address1 address2 id name postalCode locationDays { startDate endDate isByAppointment email isDeliverySchedule isForkliftAvailable forkliftCapacity } }  fragment auctionFragment on Auction { id displayId name description startDate endDate minEndDate maxEndDate biddingStatus lotCount deliveryCountries isNeedsDelivery urlSlug images { url } collectionDays { __typename ...auctionLocationFragment } viewingDays { __typename ...auctionLocationFragment } url3dTour }"

    public const val OPERATION_NAME: String = "getRecentlyOpenedAuctions"
  }
}

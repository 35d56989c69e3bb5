/*
 * Defines one GraphQL query that returns an auction together with one page of its lots for a given
 * platform. The runtime sends OPERATION_DOCUMENT with the variables written from the request and
 * platform fields. It then parses the reply into Data, which holds a single PagedLotsAndAuction
 * wrapping an Auction and a Lots object. Each of those carries __typename and a shared fragment,
 * and rootField's selections mirror the same nesting.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetLotsAndAuctionPagedQuery_ResponseAdapter
import com.brideto.adapter.GetLotsAndAuctionPagedQuery_VariablesAdapter
import com.brideto.fragment.AuctionFragment
import com.brideto.fragment.LotsListingFragment
import com.brideto.selections.GetLotsAndAuctionPagedQuerySelections
import com.brideto.type.AuctionWithLotsInputV3
import com.brideto.type.Platform

data class GetLotsAndAuctionPagedQuery(
  val request: AuctionWithLotsInputV3,
  val platform: Platform,
) : Query<GetLotsAndAuctionPagedQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  @Suppress("LocalVariableName")
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Serialises request and platform under the variable names $request and $platform, which the
    // query text declares as non-null.
    GetLotsAndAuctionPagedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter builds Data, then PagedLotsAndAuction, then Auction and Lots in the
   * nesting order of the query text.
   */
  override fun adapter(): Adapter<Data> =
      GetLotsAndAuctionPagedQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.brideto.type.Query.type
      )
      .selections(GetLotsAndAuctionPagedQuerySelections.__root)
      .build()

  data class Data(
    val pagedLotsAndAuction: PagedLotsAndAuction,
  ) : Query.Data

  /**
   * The pagedLotsAndAuction alias over auctionWithLotsV5 produces this key. One response carries
   * both the auction and a single page of its lots.
   */
  data class PagedLotsAndAuction(
    val auction: Auction,
    val lots: Lots,
  )

  data class Auction(
    val __typename: String,
    val auctionFragment: AuctionFragment,
  )

  /**
   * Paging values (pageSize, pageNumber, totalSize, hasNext) and the lot results are read from
   * lotsListingFragment, not from fields of this class.
   */
  data class Lots(
    val __typename: String,
    val lotsListingFragment: LotsListingFragment,
  )

  companion object {
    /**
     * Opaque constant returned by id(), kept beside the name and query text of the same operation.
     */
    const val OPERATION_ID: String =
        "b5ba0328c6143de1962b300e8711ff602f2ba9d00e4f705a8de6e5240330eeff"

    /**
     * Every fragment reached through a spread must appear in this text. lotListFragment is present
     * because lotsListingFragment spreads it, and auctionLocationFragment because auctionFragment
     * spreads it for collectionDays and viewingDays. Dropping either one leaves a spread with no
     * definition.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getLotsAndAuctionPaged(${'$'}request: AuctionWithLotsInputV3!, ${'$'}platform: Platform!) { pagedLotsAndAuction: auctionWithLotsV5(request: ${'$'}request, platform: ${'$'}platform) { auction { __typename ...auctionFragment } lots { __typename ...lotsListingFragment } } }  fragment auctionLocationFragment on AuctionLocation { city countryCode address1 address2 id name postalCode locationDays { startDate endDate isByAppointment email isDeliverySchedule isForkliftAvailable forkliftCapacity } }  fragment auctionFragment on Auction { id displayId name description startDate endDate minEndDate maxEndDate biddingStatus lotCount deliveryCountries isNeedsDelivery urlSlug images { url } collectionDays { __typename ...auctionLocationFragment } viewingDays { __typename ...auctionLocationFragment } url3dTour }  fragment lotListFragment on ListingLot { id itemId displayId auctionId title bidsCount followersCount biddingStatus currentBidAmount { cents currency } endDate startDate image { url } location { city countryCode } saleTerm }  fragment lotsListingFragment on ListingLots { pageSize pageNumber totalSize hasNext results { __typename ...lotListFragment } }"

    const val OPERATION_NAME: String = "getLotsAndAuctionPaged"
  }
}

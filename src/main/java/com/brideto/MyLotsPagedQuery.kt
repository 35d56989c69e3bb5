package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.MyLotsPagedQuery_ResponseAdapter
import com.brideto.adapter.MyLotsPagedQuery_VariablesAdapter
import com.brideto.fragment.MyLotFragment
import com.brideto.selections.MyLotsPagedQuerySelections
import com.brideto.type.MyLotsInput
import com.brideto.type.Platform
import java.io.IOException

/**
 *
 *
 * ```
 * query myLotsPaged(
 *   $request: MyLotsInput!,
 *   $platform: Platform!
 * ) {
 *   pagedLots: myLotsV2(request: $request, platform: $platform) {
 *     pageSize
 *     pageNumber
 *     totalSize
 *     hasNext
 *     results {
 *       __typename
 *       ...myLotFragment
 *     }
 *   }
 * }
 * ```
 */
data class MyLotsPagedQuery(
  val request: MyLotsInput,
  val platform: Platform,
) : Query<MyLotsPagedQuery.Data> {
  /**
   * The identifier sent in place of the document when persisted queries are used; it must stay
   * paired with OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * request and platform are both non-null in the document (MyLotsInput!, Platform!), so both are
   * always written.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MyLotsPagedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MyLotsPagedQuery_ResponseAdapter.Data.obj()

  /**
   * These selections must list the same fields as OPERATION_DOCUMENT, because the normalized cache
   * reads and writes the response through them.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.brideto.type.Query.type
  )
      .selections(MyLotsPagedQuerySelections.__root)
      .build()

  /**
   * The property is named after the alias pagedLots, not the schema field myLotsV2, so renaming
   * the alias in the document renames this property.
   */
  data class Data(
    val pagedLots: PagedLots,
  ) : Query.Data

  /**
   * totalSize is a Long while pageSize and pageNumber are Int, so a total above Int.MAX_VALUE
   * still fits. Use hasNext, as reported by the server, to decide whether to fetch another page.
   */
  data class PagedLots(
    val pageSize: Int,
    val pageNumber: Int,
    val totalSize: Long,
    val hasNext: Boolean,
    val results: List<Result>,
  )

  /**
   * __typename is selected next to the fragment so the response adapter can tell the concrete
   * type. myLotFragment is non-null here, so every result is expected to be a MyListingLot.
   */
  data class Result(
    val __typename: String,
    val myLotFragment: MyLotFragment,
  )

  companion object {
    const val OPERATION_ID: String = "040fa20f5146ca355fb2595df672a0d27b15af3322199f7c172ba370bafe57d2"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * ```
     * query myLotsPaged($request: MyLotsInput!, $platform: Platform!) {
     *   pagedLots: myLotsV2(request: $request, platform: $platform) {
     *     pageSize
     *     pageNumber
     *     totalSize
     *     hasNext
     *     results {
     *       __typename
     *       ...myLotFragment
     *     }
     *   }
     * }
     *
     * fragment lotLocationFragment on LotLocation {
     *   name
     *   address1
     *   address2
     *   postalCode
     *   city
     *   countryCode
     *   days {
     *     startDate
     *     endDate
     *     isByAppointment
     *     email
     *     isDeliverySchedule
     *     isForkliftAvailable
     *     forkliftCapacity
     *   }
     * }
     *
     * fragment myLotFragment on MyListingLot {
     *   auctionId
     *   biddingStatus
     *   bidsCount
     *   currentBidAmount {
     *     cents
     *     currency
     *   }
     *   deliveryCountries
     *   description
     *   displayId
     *   endDate
     *   id
     *   image {
     *     url
     *   }
     *   itemId
     *   location {
     *     __typename
     *     ...lotLocationFragment
     *   }
     *   personalizedData {
     *     bidStatus
     *     personalizedLotStatus
     *     maxAutoBidAmount {
     *       cents
     *       currency
     *     }
     *     b2bRestricted
     *     buyerScreeningResult
     *   }
     *   saleTerm
     *   startDate
     *   title
     *   platform
     * }
     * ```
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query myLotsPaged(${'$'}request: MyLotsInput!, ${'$'}platform: Platform!) { pagedLots: myLotsV2(request: ${'$'}request, platform: ${'$'}platform) { pageSize pageNumber totalSize hasNext results { __typename ...myLotFragment } } }  fragment lotLocationFragment on LotLocation { name address1 address2 postalCode city countryCode days { startDate endDate isByAppointment email isDeliverySchedule isForkliftAvailable forkliftCapacity } }  fragment myLotFragment on MyListingLot { auctionId biddingStatus bidsCount currentBidAmount { cents currency } deliveryCountries description displayId endDate id image { url } itemId location { __typename ...lotLocationFragment } personalizedData { bidStatus personalizedLotStatus maxAutoBidAmount { cents currency } b2bRestricted buyerScreeningResult } saleTerm startDate title platform }"

    /**
     * Must equal the operation name inside OPERATION_DOCUMENT ("myLotsPaged"), because a server
     * that selects the operation by name would otherwise find none.
     */
    const val OPERATION_NAME: String = "myLotsPaged"
  }
}

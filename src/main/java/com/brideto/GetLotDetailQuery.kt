/*
 * Defines a GraphQL query, for the Apollo Kotlin runtime, that fetches one lot's detail by display
 * id, locale and platform. The constructor properties are the operation's variables, and
 * serializeVariables passes them to a variables adapter. adapter() and rootField() describe how
 * the response is read. The nested data classes mirror that response: Data wraps a single
 * LotDetail, and each LotDetail field pairs a __typename with a fragment model. Nullability
 * follows the query: auction, viewingDays and collectionDays may be null, while lot and
 * estimatedFullPrice may not.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetLotDetailQuery_ResponseAdapter
import com.brideto.adapter.GetLotDetailQuery_VariablesAdapter
import com.brideto.fragment.DetailAuction
import com.brideto.fragment.DetailLot
import com.brideto.fragment.LotLocationFragment
import com.brideto.fragment.TotalCost
import com.brideto.selections.GetLotDetailQuerySelections
import com.brideto.type.Platform

/**
 * The three properties map one-to-one onto the $displayId, $locale and $platform variables in
 * OPERATION_DOCUMENT. All three are declared non-null there, so none is nullable here.
 */
data class GetLotDetailQuery(
  val displayId: String,
  val locale: String,
  val platform: Platform
) : Query<GetLotDetailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables as JSON through the variables adapter, passing this instance. The custom
   * scalar adapters are forwarded so that any custom-typed variable can be encoded.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetLotDetailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object, turning the response's data
   * object into a Data.
   */
  override fun adapter(): Adapter<Data> = GetLotDetailQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field, typed as the schema's Query type, with the selection set from
   * GetLotDetailQuerySelections; those selections must match the fields requested in
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.brideto.type.Query.type)
      .selections(GetLotDetailQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "f984ed7bffdd2466ea670e8b41f07d73df6fdaca36a404b0120dbe5d820606ab"

    // Declared as a getter, not a const, so the string is built on every access. ${'$'} produces a
    // literal dollar sign so that variable names are not read as Kotlin string templates. The
    // query aliases lotDetails to lotDetail, which is why Data's field is named lotDetail, and the
    // fragment definitions follow the query in the same string.
    val OPERATION_DOCUMENT: String
      get() =
          "query getLotDetail(${'$'}displayId: String!, ${'$'}locale: String!, ${'$'}platform: Platform!) { lotDetail: lotDetails(displayId: ${'$'}displayId, locale: ${'$'}locale, platform: ${'$'}platform) { auction { __typename ...detailAuction } lot { __typename ...detailLot } estimatedFullPrice { __typename ...totalCost } viewingDays { __typename ...lotLocationFragment } collectionDays { __typename ...lotLocationFragment } } }  fragment auctionLocationFragment on AuctionLocation { city countryCode address1 address2 id name postalCode locationDays { startDate endDate isByAppointment email isDeliverySchedule isForkliftAvailable forkliftCapacity } }  fragment detailAuction on Auction { id displayId name description startDate endDate minEndDate maxEndDate biddingStatus isNeedsDelivery deliveryCountries lotCount collectionDays { __typename ...auctionLocationFragment } viewingDays { __typename ...auctionLocationFragment } additionalInformation documents { url name } }  fragment documentFragment on Document { name url }  fragment detailLot on Lot { id displayId auctioneerId itemId title companyId companyType biddingStatus assignedExplicitly startDate endDate bidsCount minimumBidAmountMet appearance condition remarks packaging quantity urlSlug externalReference marginGood attributes { name unit value } customAttributes { key value } description { description additionalInformation deliveryText deliveryUrl } initialAmount { currency cents } currentBidAmount { currency cents } nextMinimalBid { currency cents } images { url } videos { url thumbnail } location { id city countryCode } saleTerm followersCount lcaValue documents { __typename ...documentFragment } platform categoryInformation { categoryLevel2 } }  fragment totalCost on EstimatedFullPrice { auctionCosts { currency cents } buyerPremiumPercentage auctionCostsVat { currency cents } auctionCostsVatPercentage additionalCosts { type value { currency cents } } additionalCostsVat { currency cents } bpm { currency cents } subtotal { currency cents } total { currency cents } vat { currency cents } vatPercentage deposit { type triggerAmount { currency cents } amount { currency cents } } }  fragment lotLocationFragment on LotLocation { name address1 address2 postalCode city countryCode days { startDate endDate isByAppointment email isDeliverySchedule isForkliftAvailable forkliftCapacity } }"

    const val OPERATION_NAME: String = "getLotDetail"
  }

  data class Data(
    val lotDetail: LotDetail
  ) : Query.Data

  /**
   * Holds the aliased lotDetails result. viewingDays and collectionDays both select
   * lotLocationFragment but remain separate types.
   */
  data class LotDetail(
    val auction: Auction?,
    val lot: Lot,
    val estimatedFullPrice: EstimatedFullPrice,
    val viewingDays: ViewingDays?,
    val collectionDays: CollectionDays?
  )

  /**
   * Each wrapper class keeps the __typename requested beside its fragment spread, with that
   * fragment's fields gathered into one typed model.
   */
  data class Auction(
    val __typename: String,
    val detailAuction: DetailAuction
  )

  data class Lot(
    val __typename: String,
    val detailLot: DetailLot
  )

  data class EstimatedFullPrice(
    val __typename: String,
    val totalCost: TotalCost
  )

  data class ViewingDays(
    val __typename: String,
    val lotLocationFragment: LotLocationFragment
  )

  data class CollectionDays(
    val __typename: String,
    val lotLocationFragment: LotLocationFragment
  )
}

/*
 * Defines a GraphQL query that fetches one auction, with its documents and an
 * additional-information flag, for a given locale and platform. The variables adapter writes this
 * instance's fields as query variables. The response adapter reads the reply into Data, Auction
 * and Document. rootField links the generated selections to the schema's Query type.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetAuctionQuery_ResponseAdapter
import com.brideto.adapter.GetAuctionQuery_VariablesAdapter
import com.brideto.fragment.AuctionFragment
import com.brideto.fragment.DocumentFragment
import com.brideto.selections.GetAuctionQuerySelections
import com.brideto.type.Platform

/**
 * Both identifiers default to Optional.Absent, so either can be left out of the variables. The
 * query text declares them nullable, while locale and platform are required.
 */
data class GetAuctionQuery(
        val auctionId: Optional<String> = Optional.Absent,
        val auctionDisplayId: Optional<String> = Optional.Absent,
        val locale: String,
        val platform: Platform
) : Query<GetAuctionQuery.Data> {
    /**
     * Besides its own fields, the auction carries its shared fields through auctionFragment, which
     * is read from the same JSON object.
     */
    data class Auction(
        val __typename: String,
        val documents: List<Document>,
        val additionalInformation: Boolean,
        val auctionFragment: AuctionFragment
    )

    data class Document(
        val __typename: String,
        val documentFragment: DocumentFragment
    )

    /**
     * The auction is non-null here, so a reply without one cannot be read into Data.
     */
    data class Data(
            val auction: Auction,
    ) : Query.Data

    override fun id() = OPERATION_ID
    override fun document() = OPERATION_DOCUMENT
    override fun name() = OPERATION_NAME
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GetAuctionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    /**
     * obj() lets the response adapter read the nested JSON object that holds the data.
     */
    override fun adapter(): Adapter<Data> = GetAuctionQuery_ResponseAdapter.Data.obj()
    /**
     * The root is named "data" and typed as the schema Query, with the generated selection tree
     * under it.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = com.brideto.type.Query.type
    )
            .selections(GetAuctionQuerySelections.__root)
            .build()

    companion object {
        const val OPERATION_ID = "d3d33973c0634856285a6d70921cee668cde6dbe74bace96a286be47917bb2b5"
        const val OPERATION_NAME = "getAuction"

        // ${'$'} puts literal dollar signs into the raw string, where a bare $ would start a
        // Kotlin template. The text must match the selections and adapters field for field.
        val OPERATION_DOCUMENT = """
    query getAuction(${'$'}auctionId: TbaUuid, ${'$'}auctionDisplayId: String, ${'$'}locale: String!, ${'$'}platform: Platform!) { auction(id: ${'$'}auctionId, displayId: ${'$'}auctionDisplayId, locale: ${'$'}locale, platform: ${'$'}platform) { __typename ...auctionFragment documents { __typename ...documentFragment } additionalInformation } }  fragment auctionLocationFragment on AuctionLocation { city countryCode address1 address2 id name postalCode locationDays { startDate endDate isByAppointment email isDeliverySchedule isForkliftAvailable forkliftCapacity } }  fragment auctionFragment on Auction { id displayId name description startDate endDate minEndDate maxEndDate biddingStatus lotCount deliveryCountries isNeedsDelivery urlSlug images { url } collectionDays { __typename ...auctionLocationFragment } viewingDays { __typename ...auctionLocationFragment } url3dTour }  fragment documentFragment on Document { name url }
""".trimIndent()
    }
}

/*
 * Defines the GraphQL query that fetches the next minimal bid for one lot, selected by displayId,
 * locale and platform. The constructor fields are the query variables, which serializeVariables
 * writes through the variables adapter. adapter() parses the response into the nested chain Data,
 * NextMinBid, Lot, NextMinimalBid. rootField hands the compiled selections to the runtime, and id,
 * document and name return the companion constants.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetNextMinimalBidAmountQuery_ResponseAdapter
import com.brideto.adapter.GetNextMinimalBidAmountQuery_VariablesAdapter
import com.brideto.selections.GetNextMinimalBidAmountQuerySelections
import com.brideto.type.Currency
import com.brideto.type.Platform

data class GetNextMinimalBidAmountQuery(
    val displayId: String,
    val locale: String,
    val platform: Platform
) : Query<GetNextMinimalBidAmountQuery.Data> {
    data class Data(
        val nextMinBid: NextMinBid
    ) : Query.Data

    data class NextMinBid(
        val lot: Lot
    )

    data class Lot(
        val nextMinimalBid: NextMinimalBid
    )

    /**
     * The amount is a Long count of cents held beside its currency, so it needs no floating-point
     * rounding.
     */
    data class NextMinimalBid(
        val cents: Long,
        val currency: Currency
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = GetNextMinimalBidAmountQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = GetNextMinimalBidAmountQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.brideto.type.Query.type)
        .selections(
            GetNextMinimalBidAmountQuerySelections.__root
        ).build()

    companion object {
        // id() returns this hash, which names the operation without sending the full document
        // text.
        const val OPERATION_ID: String =
            "e4115fc9a59cbc0588b1a499a669306432ee49b798b1baef00202b2358e75edc"

        // A getter rebuilds the text on each access. ${'$'} emits a literal dollar sign, so the
        // variables read as $displayId and so on. The alias nextMinBid on lotDetails makes the
        // response key match Data's field name.
        val OPERATION_DOCUMENT: String
            get() = "query getNextMinimalBidAmount(${'$'}displayId: String!, ${'$'}locale: String!, ${'$'}platform: Platform!) { nextMinBid: lotDetails(displayId: ${'$'}displayId, locale: ${'$'}locale, platform: ${'$'}platform) { lot { nextMinimalBid { cents currency } } } }"

        const val OPERATION_NAME: String = "getNextMinimalBidAmount"
    }
}

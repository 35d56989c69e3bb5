/*
 * Defines the GraphQL query that fetches per-user data for several lots at once, given their ids
 * and a platform. The response is a list in which each entry pairs a lotId with its bid status, a
 * b2bRestricted flag and a buyer screening result. Variables go out through the variables adapter,
 * and adapter() parses the reply into Data. The operation's id, text and name come from the
 * companion constants.
 */
package com.brideto

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brideto.adapter.GetPersonalizedLotDetailsQuery_ResponseAdapter
import com.brideto.adapter.GetPersonalizedLotDetailsQuery_VariablesAdapter
import com.brideto.selections.GetPersonalizedLotDetailsQuerySelections
import com.brideto.type.BidStatus
import com.brideto.type.Platform
import com.brideto.type.ScreeningResult

data class GetPersonalizedLotDetailsQuery(
    val ids: List<String>,
    val platform: Platform
) : Query<GetPersonalizedLotDetailsQuery.Data> {
    data class Data(
        val personalizedData: List<PersonalizedDatum>
    ) : Query.Data

    /**
     * Each entry carries its own lotId, so a result can be matched to a requested id from that
     * field alone.
     */
    data class PersonalizedDatum(
        val lotId: String,
        val personalizedData: PersonalizedData
    )

    data class PersonalizedData(
        val bidStatus: BidStatus,
        val b2bRestricted: Boolean,
        val buyerScreeningResult: ScreeningResult
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = GetPersonalizedLotDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = GetPersonalizedLotDetailsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.brideto.type.Query.type)
        .selections(
            GetPersonalizedLotDetailsQuerySelections.__root
        ).build()

    companion object {
        const val OPERATION_ID: String = "29595fb1bdab3085d7b0c4fd4c1ebe48418fd439499acdd545a2132fb855d62b"

        // The alias personalizedData on lotPersonalizedDataByIds matches Data's field. The same
        // name is used again one level down for the per-lot object, which is why PersonalizedDatum
        // and PersonalizedData both exist.
        val OPERATION_DOCUMENT: String
            get() = "query getPersonalizedLotDetails(${'$'}ids: [TbaUuid!]!, ${'$'}platform: Platform!) { personalizedData: lotPersonalizedDataByIds(ids: ${'$'}ids, platform: ${'$'}platform) { lotId personalizedData { bidStatus b2bRestricted buyerScreeningResult } } }"

        const val OPERATION_NAME: String = "getPersonalizedLotDetails"
    }
}

/*
 * Fetches a lot's category attributes and its metadata from two REST endpoints through Retrofit
 * interfaces, and keeps one item from each response for the requested lot.
 */
package com.brideto.lotdetail.api

import com.brideto.lotdetail.model.LotAttributes
import com.brideto.lotdetail.model.LotMetadata
import retrofit2.http.GET
import retrofit2.http.Query

class LotDescriptionHandler(
    private val attributesApi: LotAttributesApi,
    private val metadataApi: LotMetadataApi
) : LotDescriptionService {

    override suspend fun retrieveLotAttributes(lotId: Int): LotAttributes? {
        val result = attributesApi.getLotAttributes(lotId)
        // The response is a map, and only the value of its first entry is used; an empty map
        // yields null.
        return result.entries.firstOrNull()?.value
    }

    override suspend fun retrieveLotMetadata(lotId: Int): LotMetadata? {
        // Only the first item of the returned list is kept, and an empty list gives null.
        return metadataApi.getLotMetadata(lotId).firstOrNull()
    }

    interface LotAttributesApi {

        @GET("/bva/lot-category-attributes")
        suspend fun getLotAttributes(
            @Query("lotIds") lotId: Int
        ): Map<String, LotAttributes>
    }

    interface LotMetadataApi {

        @GET("/api/rest/lot-metadata")
        suspend fun getLotMetadata(
            @Query("ids") lotId: Int
        ): List<LotMetadata>
    }
}

/*
 * Declares suspend lookups that return one lot's attributes or metadata, either of which may be
 * null.
 */
package com.brideto.lotdetail.api

import com.brideto.lotdetail.model.LotAttributes
import com.brideto.lotdetail.model.LotMetadata

interface LotDescriptionService {

    suspend fun retrieveLotAttributes(lotId: Int): LotAttributes?

    suspend fun retrieveLotMetadata(lotId: Int): LotMetadata?
}

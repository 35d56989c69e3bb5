/*
 * Common contract for endpoints that return one list of lots.
 */
package com.brideto.categories.api

import com.brideto.lotdetail.model.Lot

interface LotTargetingApi {
    suspend fun getLots(): List<Lot>
}

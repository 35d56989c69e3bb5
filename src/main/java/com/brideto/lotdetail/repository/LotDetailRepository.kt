/*
 * Declares suspending reads of one lot by its display ID: full detail, follower count, cost
 * breakdown and next minimal bid.
 */
package com.brideto.lotdetail.repository

import com.brideto.biddetail.model.CostBreakdown
import com.brideto.lotdetail.model.LotDetail

interface LotDetailRepository {

    suspend fun getDetails(displayId: String): LotDetail

    suspend fun getFollowsCount(displayId: String): Int

    suspend fun getCostBreakdown(displayId: String): CostBreakdown

    suspend fun getNextMinimalBid(displayId: String): Long

}

/*
 * Exposes a list of recent lots as observable LiveData, which invalidate refreshes.
 */
package com.brideto.home.repository

import androidx.lifecycle.LiveData
import com.brideto.lotdetail.model.Lot

interface RecentLotsRepository {
    val recentLots: LiveData<List<Lot>>

    suspend fun invalidate()
}

/*
 * Process-wide singleton that keeps up to MAX_RECENT lots, newest first. addLot reorders and trims
 * the list, while getRecentLots first drops entries whose endDate.isAfterNow is false, stores the
 * pruned list and returns a copy.
 */
package com.brideto.home.manager

import com.brideto.app.isAfterNow
import com.brideto.lotdetail.model.Lot

object RecentLotsManagerImpl : RecentLotsManager {
    private var recentLots_: MutableList<Lot> = mutableListOf()

    override fun addLot(lot: Lot) {
        // Re-adding a known id moves that lot to the front instead of duplicating it, so a full
        // list of ten stays at ten.
        recentLots_.firstOrNull { it.id == lot.id }?.let {
            recentLots_.remove(it)
        }
        recentLots_.add(0, lot)
        recentLots_ = recentLots_.take(MAX_RECENT).toMutableList()
    }

    override fun getRecentLots(): List<Lot> {
        recentLots_ = recentLots_.filter{ it.endDate.isAfterNow }.toMutableList()
        return recentLots_.toList()
    }

    private const val MAX_RECENT = 10
}

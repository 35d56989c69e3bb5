/*
 * Contract for recording recently viewed lots and reading them back in order.
 */
package com.brideto.home.manager

import com.brideto.lotdetail.model.Lot

interface RecentLotsManager {
    fun addLot(lot: Lot)

    fun getRecentLots(): List<Lot>
}

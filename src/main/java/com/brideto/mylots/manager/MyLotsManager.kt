/*
 * Declares the store of favourite lots: a set of favourite entries, calls to sync, change, query
 * and clear them, a dirty flag, and listeners told when a lot's favourite state changes.
 */
package com.brideto.mylots.manager

import com.brideto.auctions.model.Auction
import com.brideto.lotdetail.model.Lot

interface MyLotsManager {
    val favoriteLotIds : Set<MyLotsManagerImpl.FavoriteLot>
    fun syncLots()
    fun addFavoriteLot(lot: Lot)
    fun removeFavoriteLot(lot: Lot)
    fun isLotFavorite(id: String?) : Boolean
    /**
     * Lot and auction are nullable here, and the callback receives a non-null Lot.
     */
    fun setLotFavorite(lot: Lot?, auction: Auction?, favorite: Boolean, callback: (lot: Lot) -> Unit)
    fun clearLots()
    fun isDirty() : Boolean
    fun addListener(listener: com.brideto.mylots.manager.MyLotsManager.Listener)
    fun removeListener(listener: com.brideto.mylots.manager.MyLotsManager.Listener)

    interface Listener {
        fun onFavoriteChanged(lot: Lot, favorite: Boolean)
    }
}

/*
 * Contract that turns an auction into a cell's time label, its colour resources and a clock icon,
 * with a compact toggle.
 */
package com.brideto.auctions.view

import com.brideto.auctions.model.Auction

interface AuctionCellTimeFormatter {

    fun format(auction: Auction): Format

    var compactMode: Boolean

    data class Format(
        val text: String,
        val colorResource: Int,
        val backgroundColorTintResource: Int,
        val clockDrawableResource: Int
    )
}

/*
 * Contract for turning an auction's status and summary into display text plus colour, icon and
 * background resource ids, bundled in Format.
 */
package com.brideto.auction.helper

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.brideto.auctions.model.AuctionSummary
import com.brideto.defines.BVADefines.AuctionStatus

interface AuctionTimeFormatter {
    fun format(status: AuctionStatus, auction: AuctionSummary): Format

    data class Format(
        val text: String,
        @ColorRes val colorResource: Int,
        @DrawableRes val iconDrawableResource: Int,
        @DrawableRes val backgroundDrawableResource: Int
    )
}

/*
 * Maps an auction's time state to the label and colour resources shown in a cell's countdown area.
 * The state from AuctionAndLotHelper picks one of four branches, and each branch fills the text
 * and two colour ids. The result is packed into a Format with a fixed clock icon. compactMode is
 * read on every call, so changing it affects later calls only, and only for opened auctions.
 */
package com.brideto.auctions.view

import android.content.res.Resources
import androidx.annotation.ColorRes
import com.brideto.R
import com.brideto.app.Preposition
import com.brideto.app.formattedClosing
import com.brideto.auctions.model.Auction
import com.brideto.enums.AuctionStatus
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.helpers.DateTimeHelper

class AuctionCellTimeFormatterImpl constructor(
    private val resources: Resources,
    private val dateTimeHelper: DateTimeHelper
) : AuctionCellTimeFormatter {

    /**
     * Only the OPENED branch reads this: true drops the preposition before the closing time, false
     * uses FROM.
     */
    override var compactMode = false

    override fun format(auction: Auction): AuctionCellTimeFormatter.Format {
        val text: String
        @ColorRes val colorResource: Int
        @ColorRes val backgroundColorTintResource: Int
        // Each branch must assign all three vals, since they are declared without initial values
        // and read after the when.
        when (AuctionAndLotHelper.getTimeState(auction)) {
            AuctionStatus.TO_OPEN -> {
                text = resources.getString(
                    R.string.auction_cell_auction_not_opened,
                    dateTimeHelper.getDateAndTimeString(auction.startDate)
                )
                colorResource = R.color.color_text_brand_primary_obvious_default
                backgroundColorTintResource = R.color.color_background_brand_primary_x_subtle_default
            }
            AuctionStatus.OPENED -> {
                // The text is built relative to the helper's current time, so repeated calls may
                // give different labels as the end date nears.
                text = auction.endDate.formattedClosing(
                    currentTime = dateTimeHelper.currentTime,
                    preposition = if (compactMode) {
                        Preposition.NONE
                    } else {
                        Preposition.FROM
                    },
                    resources = resources
                )
                colorResource = R.color.color_text_brand_primary_default
                backgroundColorTintResource = R.color.color_background_brand_primary_x_subtle_default
            }
            AuctionStatus.CLOSING -> {
                text = resources.getString(R.string.auction_cell_auction_closing)
                colorResource = R.color.color_text_brand_primary_default
                backgroundColorTintResource = R.color.color_background_brand_primary_x_subtle_default
            }
            AuctionStatus.CLOSED -> {
                text = resources.getString(R.string.auction_cell_auction_closed)
                colorResource = R.color.color_text_neutral_default
                backgroundColorTintResource = R.color.color_background_neutral_default
            }
        }
        // The clock icon is the same white drawable in every state; AuctionItemCell tints it with
        // colorResource.
        return AuctionCellTimeFormatter.Format(
            text = text,
            colorResource = colorResource,
            backgroundColorTintResource = backgroundColorTintResource,
            clockDrawableResource = R.drawable.ic_clock_white
        )
    }
}

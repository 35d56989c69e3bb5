/*
 * Builds the timing badge for an auction from its status. The text comes from string resources,
 * while the colour, clock icon and background are fixed for each status. Blue marks auctions not
 * yet open, orange marks open or closing ones, and grey marks closed ones.
 */
package com.brideto.auction.helper

import android.content.res.Resources

import com.brideto.R
import com.brideto.auctions.model.AuctionSummary
import com.brideto.defines.BVADefines.AuctionStatus
import com.brideto.helpers.DateTimeHelper

internal class AuctionTimerFormatterImpl(
    private val resources: Resources,
    private val dateTimeHelper: DateTimeHelper
) : AuctionTimeFormatter {
    /**
     * The when has no else branch, so it must cover every AuctionStatus; a new status will not
     * compile until it gets a Format.
     */
    override fun format(status: AuctionStatus, auction: AuctionSummary): AuctionTimeFormatter.Format = when (status) {
        // Shows the start date and time, formatted by dateTimeHelper.
        AuctionStatus.TO_OPEN -> AuctionTimeFormatter.Format(
            resources.getString(R.string.auction_cell_auction_not_opened, dateTimeHelper.getDateAndTimeString(auction.startDate)),
            R.color.figma_primary,
            R.drawable.ic_clock_blue,
            R.drawable.shape_light_blue_square_rounded_corners
        )
        // Counts down to the closing of the first lot, not to the end of the auction.
        AuctionStatus.OPENED -> AuctionTimeFormatter.Format(
            resources.getString(
                R.string.auction_cell_auction_opened,
                dateTimeHelper.getCountdownString(auction.dateOfFirstLotClosing)
            ),
            R.color.figma_orange,
            R.drawable.ic_clock_orange,
            R.drawable.shape_light_orange_square_rounded_corners
        )
        // The closing and closed texts take no arguments.
        AuctionStatus.CLOSING -> AuctionTimeFormatter.Format(
            resources.getString(R.string.auction_cell_auction_closing),
            R.color.figma_orange,
            R.drawable.ic_clock_orange,
            R.drawable.shape_light_orange_square_rounded_corners
        )
        AuctionStatus.CLOSED -> AuctionTimeFormatter.Format(
            resources.getString(R.string.auction_cell_auction_closed),
            R.color.figma_grey_dark,
            R.drawable.ic_clock_black,
            R.drawable.shape_gray_square_rounded_corners
        )
    }
}

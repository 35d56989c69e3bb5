/*
 * Turns a lot's status and dates into the label text, text colour, clock icon and background shape
 * that show its timing. Orange resources are the defaults, and the OPEN and CHECKING branches keep
 * them, while TO_OPEN and CLOSED replace all three. Strings come from the injected Resources and
 * countdown text from DateTimeHelper.
 */
package com.brideto.lotdetail.helper

import android.content.res.Resources
import com.brideto.R
import com.brideto.defines.BVADefines
import com.brideto.helpers.DateTimeHelper
import com.brideto.model.interfaces.LotRepresentable
import org.joda.time.Days

class LotTimeFormatterImpl(
    private val resources: Resources,
    private val dateTimeHelper: DateTimeHelper
) : LotTimeFormatter {

    override fun format(
        status: BVADefines.LotStatus,
        lot: LotRepresentable
    ): LotTimeFormatter.Format {
        // Declared without a value, so the when must give every LotStatus a branch that assigns it
        // before the Format is built.
        var text: String
        var colorResource = R.color.figma_orange
        var clockDrawableResource = R.drawable.ic_clock_orange
        var backgroundDrawableResource = R.drawable.shape_light_orange_square_rounded_corners
        when (status) {
            BVADefines.LotStatus.TO_OPEN -> {
                text = String.format(
                    "%s %s",
                    resources.getString(R.string.lot_detail_opening),
                    dateTimeHelper.getDetailCountdownString(lot.startDate)
                )
                colorResource = R.color.figma_primary
                clockDrawableResource = R.drawable.ic_clock_black
                backgroundDrawableResource = R.drawable.shape_pale_blue_square_rounded_corners
            }
            BVADefines.LotStatus.OPEN -> {
                // Days.daysBetween counts whole days only, so an end 23 hours away gives 0 and
                // picks the "closing in" wording, while 30 hours away gives 1 and picks "closing
                // on".
                val closing: String = if (Days.daysBetween(
                        dateTimeHelper.currentTime,
                        lot.endDate
                    ).isLessThan(Days.ONE)
                ) {
                    resources.getString(R.string.lot_detail_closing_in)
                } else {
                    resources.getString(R.string.lot_detail_closing_on)
                }
                // When a reverse bid end date is present, the countdown uses it in place of the
                // regular end date.
                val endDate = lot.reverseBidEndDate ?: lot.endDate
                text = String.format(
                    "%s %s",
                    closing,
                    dateTimeHelper.getDetailCountdownString(endDate)
                )
            }
            BVADefines.LotStatus.CHECKING -> {
                // Only the text changes here, and the colour and icons stay at the orange
                // defaults.
                text = resources.getString(R.string.auction_cell_auction_checking)
            }
            BVADefines.LotStatus.CLOSED -> {
                text = resources.getString(R.string.lot_detail_closed)
                colorResource = R.color.figma_grey_dark
                clockDrawableResource = R.drawable.ic_clock_gray
                backgroundDrawableResource = R.drawable.shape_light_gray_square_rounded_corners
            }
        }
        return LotTimeFormatter.Format(
            text = text,
            colorResource = colorResource,
            clockDrawableResource = clockDrawableResource,
            backgroundDrawableResource = backgroundDrawableResource
        )
    }
}

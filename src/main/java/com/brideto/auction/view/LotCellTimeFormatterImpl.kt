/*
 * Maps a lot's time state to the label text and color resources shown in a list cell. Every state
 * starts from brand primary colors, and only the not-opened and closed states override them. The
 * open state delegates to formattedClosing, using the current time from the injected helper.
 * compactMode is read on each call to drop the preposition, so changing it affects later results.
 */
package com.brideto.auction.view

import android.content.res.Resources
import com.brideto.R
import com.brideto.app.Preposition
import com.brideto.app.formattedClosing
import com.brideto.enums.LotStatus
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.helpers.DateTimeHelper
import com.brideto.lotdetail.model.Lot

class LotCellTimeFormatterImpl(
	private val resources: Resources,
	private val dateTimeHelper: DateTimeHelper,
	private val includesCloses: Boolean = false,
	private val shortDayOfWeek: Boolean = false
) : LotCellTimeFormatter {

	override var compactMode = false

	override fun format(lot: Lot): LotCellTimeFormatter.Format {
		var colorResource = R.color.color_text_brand_primary_default
		var backgroundResource = R.color.color_background_brand_primary_x_subtle_default

		// The when is an expression without an else, so it must cover every LotStatus value and a
		// new status needs a new branch here.
		val text = when (AuctionAndLotHelper.getTimeState(lot)) {
			LotStatus.TO_OPEN -> {
				colorResource = R.color.color_background_brand_primary_obvious_default
				resources.getString(R.string.auction_cell_auction_not_opened, dateTimeHelper.getDateAndTimeString(lot.startDate))
			}

			LotStatus.OPEN -> {
				lot.endDate.formattedClosing(
					dateTimeHelper.currentTime,
					if (compactMode) Preposition.NONE else Preposition.AT,
					includesCloses,
					shortDayOfWeek,
					resources
				)
			}

			LotStatus.CHECKING -> {
				resources.getString(R.string.auction_cell_auction_checking)
			}
			LotStatus.CLOSED -> {
				colorResource = R.color.color_text_neutral_default
				backgroundResource = R.color.color_background_neutral_default
				resources.getString(R.string.lot_detail_closed)
			}
		}
		return LotCellTimeFormatter.Format(text, colorResource, backgroundResource)
	}
}

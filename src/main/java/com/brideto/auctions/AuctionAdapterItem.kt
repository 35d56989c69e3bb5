/*
 * Decides whether a date header belongs between two adjacent auction rows in an adapter list.
 * separate looks at the start date for auctions still to open and the end date otherwise, and
 * returns a HeaderItem with the later auction's date, or null.
 */
package com.brideto.auctions

import com.brideto.auctions.model.Auction
import com.brideto.enums.AuctionStatus
import com.brideto.helpers.AuctionAndLotHelper

import java.time.LocalDateTime

sealed class AuctionAdapterItem {
	class AuctionItem(val auction: Auction) : AuctionAdapterItem()
	class HeaderItem(val date: LocalDateTime) : AuctionAdapterItem()

	companion object {
		/**
		 * A null before means after is the first row, which always gets a header; a null after
		 * returns null. Only dayOfYear is compared, so the same calendar day in different years
		 * counts as one day.
		 */
		fun separate(before: AuctionAdapterItem.AuctionItem?, after: AuctionAdapterItem.AuctionItem?): AuctionAdapterItem? {
			if (before == null) {
				after?.let {
					val timeState = AuctionAndLotHelper.getTimeState(after.auction)
					val startDate = when(timeState) {
						AuctionStatus.TO_OPEN -> after.auction.startDate
						else -> after.auction.endDate
					}

					return AuctionAdapterItem.HeaderItem(startDate)
				}
				return null
			}
			after?.let {
				return when (AuctionAndLotHelper.getTimeState(after.auction)) {
					AuctionStatus.TO_OPEN -> {
						// Only after's state chooses the field, so before's startDate is compared
						// even when before is not TO_OPEN; for example, days 40 and 41 yield a
						// header with after's startDate.
						if (before.auction.startDate.dayOfYear != after.auction.startDate.dayOfYear) {
							AuctionAdapterItem.HeaderItem(after.auction.startDate)
						} else {
							null
						}
					}
					else -> {
						if (before.auction.endDate.dayOfYear != after.auction.endDate.dayOfYear) {
							AuctionAdapterItem.HeaderItem(after.auction.endDate)
						} else {
							null
						}
					}
				}
			}
			return null
		}
	}
}

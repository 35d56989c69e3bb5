package com.brideto.type

/**
 * Every field is required; the day count and paging values are carried as Long.
 */
data class AuctionsByStateInputV2(
  val hideZeroLotAuctions: Boolean,
  val locale: String,
  val numberOfDays: Long,
  val pageNumber: Long,
  val pageSize: Long,
  val sortBy: AuctionsSortingOption,
)

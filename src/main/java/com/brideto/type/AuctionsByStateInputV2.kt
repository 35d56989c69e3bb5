/*
 * Immutable query input: locale, day window, paging, sort order and zero-lot hiding flag.
 */
package com.brideto.type

data class AuctionsByStateInputV2(
  val hideZeroLotAuctions: Boolean,
  val locale: String,
  val numberOfDays: kotlin.Long,
  val pageNumber: kotlin.Long,
  val pageSize: kotlin.Long,
  val sortBy: AuctionsSortingOption,
)

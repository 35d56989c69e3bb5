package com.brideto.type

/**
 * Paging values are stored as given; nothing here checks their range or sign.
 */
data class LotsByAuctionDisplayIdInput(
  val auctionDisplayId: String,
  val locale: String,
  val pageNumber: Long,
  val pageSize: Long,
  val sortBy: LotsSortingOption,
)

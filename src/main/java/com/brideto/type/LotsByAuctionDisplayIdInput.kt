/*
 * Bundles an auction display id, locale, paging and sort order as query input.
 */
package com.brideto.type

data class LotsByAuctionDisplayIdInput(
  val auctionDisplayId: String,
  val locale: String,
  val pageNumber: kotlin.Long,
  val pageSize: kotlin.Long,
  val sortBy: LotsSortingOption,
)

/*
 * Request input of auction display ids, locale and paging; kotlin.Long is written out because this
 * package declares its own Long.
 */
package com.brideto.type

data class HighlightedLotsInputV2(
  val auctionDisplayIds: List<String>,
  val locale: String,
  val pageNumber: kotlin.Long,
  val pageSize: kotlin.Long,
)

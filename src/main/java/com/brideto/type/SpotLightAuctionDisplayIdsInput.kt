/*
 * Groups display IDs, hour offset, paging and platform into one input.
 */
package com.brideto.type

data class SpotLightAuctionDisplayIdsInput(
  val displayIds: List<String>,
  val offSetInHours: kotlin.Long,
  val pageNumber: kotlin.Long,
  val pageSize: kotlin.Long,
  val platform: Platform,
)

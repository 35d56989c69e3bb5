package com.brideto.type

/**
 * No field has a default, so callers must always supply paging and platform.
 */
data class SpotLightAuctionDisplayIdsInput(
  val displayIds: List<String>,
  val offSetInHours: Long,
  val pageNumber: Long,
  val pageSize: Long,
  val platform: Platform,
)

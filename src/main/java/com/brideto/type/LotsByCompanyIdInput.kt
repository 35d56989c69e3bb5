package com.brideto.type

import com.apollographql.apollo3.api.Optional

/**
 * Only auctionDisplayId may be left out; Optional.Absent omits it from the request.
 */
data class LotsByCompanyIdInput(
  /**
   * Optional auction display id by which to filter lots
   */
  val auctionDisplayId: Optional<String> = Optional.Absent,
  val companyId: kotlin.Long,
  /**
   * Locale - language key
   */
  val locale: String,
  val pageNumber: kotlin.Long,
  val pageSize: kotlin.Long,
  val sortBy: LotsSortingOption
)

package com.brideto.type

/**
 * All five fields are required; none is nullable or defaulted.
 */
data class MyLotsInput(
  /**
   * The locale.
   */
  val locale: String,
  /**
   * The pageNumber.
   */
  val pageNumber: kotlin.Long,
  /**
   * The maximum number of items to return.
   */
  val pageSize: kotlin.Long,
  /**
   * A my lots scope.
   */
  val scope: MyLotsScope,
  /**
   * A sorting option.
   */
  val sortBy: LotsSortingOption,
)

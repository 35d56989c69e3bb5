package com.brideto.type

import com.apollographql.apollo3.api.EnumType

/**
 * Sale Term
 */
enum class SaleTerm(
  val rawValue: String,
) {
  /**
   * Guaranteed Sale
   */
  GUARANTEED_SALE("GUARANTEED_SALE"),
  /**
   * Future Reserve Price Set
   */
  FUTURE_RESERVE_PRICE_SET("FUTURE_RESERVE_PRICE_SET"),
  /**
   * Open Reserve Price Not Achieved
   */
  OPEN_RESERVE_PRICE_NOT_ACHIEVED("OPEN_RESERVE_PRICE_NOT_ACHIEVED"),
  /**
   * Open Reserve Price Achieved
   */
  OPEN_RESERVE_PRICE_ACHIEVED("OPEN_RESERVE_PRICE_ACHIEVED"),
  /**
   * Closed Reserve Price Allocated
   */
  CLOSED_RESERVE_PRICE_ALLOCATED("CLOSED_RESERVE_PRICE_ALLOCATED"),
  /**
   * Closed Reserve Price Allocation Pending
   */
  CLOSED_RESERVE_PRICE_ALLOCATION_PENDING("CLOSED_RESERVE_PRICE_ALLOCATION_PENDING"),
  /**
   * Closed Reserve Price Allocation Declined
   */
  CLOSED_RESERVE_PRICE_ALLOCATION_DECLINED("CLOSED_RESERVE_PRICE_ALLOCATION_DECLINED"),
  /**
   * Future Allocation Set
   */
  FUTURE_ALLOCATION_SET("FUTURE_ALLOCATION_SET"),
  /**
   * Open Allocation Set
   */
  OPEN_ALLOCATION_SET("OPEN_ALLOCATION_SET"),
  /**
   * Closed Allocation Pending
   */
  CLOSED_ALLOCATION_PENDING("CLOSED_ALLOCATION_PENDING"),
  /**
   * Closed Allocation Declined
   */
  CLOSED_ALLOCATION_DECLINED("CLOSED_ALLOCATION_DECLINED"),
  /**
   * Closed Allocated
   */
  CLOSED_ALLOCATED("CLOSED_ALLOCATED"),
  /**
   * Guaranteed Sale Closed
   */
  GUARANTEED_SALE_CLOSED("GUARANTEED_SALE_CLOSED"),
  /**
   * Unsold
   */
  UNSOLD("UNSOLD"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Schema-side names for this enum. UNKNOWN__ is left out because it is a client-only fallback,
     * so add new terms here and to knownValues together.
     */
    val type: EnumType = EnumType(
      name = "SaleTerm",
      values = listOf("GUARANTEED_SALE", "FUTURE_RESERVE_PRICE_SET",
          "OPEN_RESERVE_PRICE_NOT_ACHIEVED", "OPEN_RESERVE_PRICE_ACHIEVED",
          "CLOSED_RESERVE_PRICE_ALLOCATED", "CLOSED_RESERVE_PRICE_ALLOCATION_PENDING",
          "CLOSED_RESERVE_PRICE_ALLOCATION_DECLINED", "FUTURE_ALLOCATION_SET",
          "OPEN_ALLOCATION_SET", "CLOSED_ALLOCATION_PENDING", "CLOSED_ALLOCATION_DECLINED",
          "CLOSED_ALLOCATED", "GUARANTEED_SALE_CLOSED", "UNSOLD")
      )

    /**
     * Never throws: any string matching no rawValue, including a new server term, yields
     * UNKNOWN__. Matching is exact and case-sensitive, and the literal "UNKNOWN__" also maps to
     * UNKNOWN__. It is a linear scan over all 15 constants.
     */
    fun safeValueOf(rawValue: String): SaleTerm = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    /**
     * Same order as the declarations, without UNKNOWN__, so callers can list real terms without
     * the fallback.
     */
    fun knownValues(): Array<SaleTerm> = arrayOf(
      GUARANTEED_SALE,
      FUTURE_RESERVE_PRICE_SET,
      OPEN_RESERVE_PRICE_NOT_ACHIEVED,
      OPEN_RESERVE_PRICE_ACHIEVED,
      CLOSED_RESERVE_PRICE_ALLOCATED,
      CLOSED_RESERVE_PRICE_ALLOCATION_PENDING,
      CLOSED_RESERVE_PRICE_ALLOCATION_DECLINED,
      FUTURE_ALLOCATION_SET,
      OPEN_ALLOCATION_SET,
      CLOSED_ALLOCATION_PENDING,
      CLOSED_ALLOCATION_DECLINED,
      CLOSED_ALLOCATED,
      GUARANTEED_SALE_CLOSED,
      UNSOLD
    )
  }
}

/*
 * Enumerates the ways a lot reaches its buyer, plus an UNKNOWN case.
 */
package com.brideto.lotdetail.model

enum class LotDeliveryType {
    HOME_DELIVERY,
    PICKUP_ONLY,
    BY_APPOINTMENT,
    BY_SCHEDULE,
    UNKNOWN,
}

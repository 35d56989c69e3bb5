/*
 * Holds the location data read by the fragment adapter; only id is required, and every other field
 * may be null.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment

data class AuctionLocationFragment(
  val city: String?,
  val countryCode: String?,
  val address1: String?,
  val address2: String?,
  val id: String,
  val name: String?,
  val postalCode: String?,
  val locationDays: List<LocationDay>?,
) : Fragment.Data {
  /**
   * Of these day fields, only isByAppointment is required; startDate and endDate are held as Long
   * values.
   */
  data class LocationDay(
    val startDate: Long?,
    val endDate: Long?,
    val isByAppointment: Boolean,
    val email: String?,
    val isDeliverySchedule: Boolean?,
    val isForkliftAvailable: Boolean?,
    val forkliftCapacity: Int?,
  )
}

/*
 * Holds a lot location's address, in which only countryCode is non-null, and its Day entries, each
 * with an optional time window and email plus appointment, delivery and forklift flags.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment
import java.time.LocalDateTime

data class LotLocationFragment(
  val name: String?,
  val address1: String?,
  val address2: String?,
  val postalCode: String?,
  val city: String?,
  val countryCode: String,
  val days: List<Day>,
) : Fragment.Data {
  data class Day(
    val startDate: LocalDateTime?,
    val endDate: LocalDateTime?,
    val isByAppointment: Boolean,
    val email: String?,
    val isDeliverySchedule: Boolean,
    val isForkliftAvailable: Boolean,
    val forkliftCapacity: Int?,
  )
}

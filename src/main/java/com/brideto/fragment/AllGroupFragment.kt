/*
 * Immutable data holder for one auction group read from a GraphQL response, with nested image and
 * pickup-location types. It implements Apollo's Fragment.Data so that response adapters can build
 * and serialise it.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment
import com.brideto.type.BiddingStatus
import com.brideto.type.GroupType
import java.time.LocalDateTime

data class AllGroupFragment(
  val id: String,
  val name: String,
  val startDate: LocalDateTime,
  val endDate: LocalDateTime,
  val maxEndDate: LocalDateTime,
  val groupType: GroupType,
  val biddingStatus: BiddingStatus,
  val lotCount: Int,
  val lotsClosing: Boolean,
  val deliveryCountries: List<String>,
  val urlSlug: String,
  val images: List<Image>,
  val pickupLocations: List<PickupLocation>,
  val url3dTour: String?,
) : Fragment.Data {
  data class Image(
    val url: String,
  )

  /**
   * city may be null, but countryCode must always be present.
   */
  data class PickupLocation(
    val city: String?,
    val countryCode: String,
  )
}

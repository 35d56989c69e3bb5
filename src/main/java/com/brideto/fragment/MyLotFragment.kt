/*
 * Holds one lot read through an Apollo GraphQL fragment, with nested data classes grouping its bid
 * amount, image, location and per-user bidding data.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment
import com.brideto.type.BidStatus
import com.brideto.type.BiddingStatus
import com.brideto.type.Currency
import com.brideto.type.PersonalizedLotStatus
import com.brideto.type.Platform
import com.brideto.type.SaleTerm
import com.brideto.type.ScreeningResult
import java.time.LocalDateTime

/**
 * Only auctionId, description and image may be null, so callers can rely on the dates, counts and
 * status values being set.
 */
data class MyLotFragment(
  val auctionId: String?,
  val biddingStatus: BiddingStatus,
  val bidsCount: Int,
  val currentBidAmount: CurrentBidAmount,
  val deliveryCountries: List<String>,
  val description: String?,
  val displayId: String,
  val endDate: LocalDateTime,
  val id: String,
  val image: Image?,
  val itemId: String,
  val location: Location,
  val personalizedData: PersonalizedData,
  val saleTerm: SaleTerm,
  val startDate: LocalDateTime,
  val title: String,
  val platform: Platform
) : Fragment.Data {
  /**
   * The bid amount is a Long count of cents paired with a Currency, and nothing here converts it
   * to another unit.
   */
  data class CurrentBidAmount(
    val cents: Long,
    val currency: Currency
  )

  data class Image(
    val url: String
  )

  /**
   * Location pairs the __typename string with another fragment type, LotLocationFragment.
   */
  data class Location(
    val __typename: String,
    val lotLocationFragment: LotLocationFragment
  )

  data class MaxAutoBidAmount(
    val cents: Long,
    val currency: Currency
  )

  /**
   * Within this per-user data only maxAutoBidAmount is nullable, so callers must handle its
   * absence.
   */
  data class PersonalizedData(
    val bidStatus: BidStatus,
    val personalizedLotStatus: PersonalizedLotStatus,
    val maxAutoBidAmount: MaxAutoBidAmount?,
    val b2bRestricted: Boolean,
    val buyerScreeningResult: ScreeningResult
  )
}

/*
 * Holds one lot's listing data as an Apollo fragment result, with nested data classes for the bid
 * amount, image and location.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment
import com.brideto.type.BiddingStatus
import com.brideto.type.Currency
import com.brideto.type.SaleTerm
import java.time.LocalDateTime

data class LotListFragment(
  val id: String,
  val itemId: String,
  val displayId: String,
  val auctionId: String?,
  val title: String,
  val bidsCount: Int,
  val followersCount: Int,
  val biddingStatus: BiddingStatus,
  val currentBidAmount: CurrentBidAmount,
  val endDate: LocalDateTime,
  val startDate: LocalDateTime,
  val image: Image?,
  val location: Location,
  val saleTerm: SaleTerm
) : Fragment.Data {
  /**
   * The amount is kept as whole cents in a Long with its currency, so 12.50 is stored as 1250.
   */
  data class CurrentBidAmount(
    val cents: Long,
    val currency: Currency
  )

  data class Image(
    val url: String
  )

  data class Location(
    val city: String?,
    val countryCode: String
  )
}

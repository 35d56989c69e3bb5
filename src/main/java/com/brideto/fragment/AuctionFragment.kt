/*
 * Holds one auction's fields as Apollo fragment data, with nested types for its images and for
 * viewing and collection days.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment
import com.brideto.type.BiddingStatus
import java.time.LocalDateTime

data class AuctionFragment(
  val id: String,
  val displayId: String,
  val name: String,
  val description: String,
  val startDate: LocalDateTime,
  val endDate: LocalDateTime,
  val minEndDate: LocalDateTime,
  val maxEndDate: LocalDateTime,
  val biddingStatus: BiddingStatus,
  val lotCount: Long,
  val deliveryCountries: List<String>,
  val isNeedsDelivery: Boolean,
  val urlSlug: String,
  val images: List<Image>,
  val collectionDays: List<CollectionDay>,
  val viewingDays: List<ViewingDay>,
  val url3dTour: String?,
) : Fragment.Data {
  data class Image(
    val url: String,
  )

  /**
   * ViewingDay and CollectionDay have the same shape: each pairs a __typename with an
   * AuctionLocationFragment for its location details.
   */
  data class ViewingDay(
    val __typename: String,
    val auctionLocationFragment: AuctionLocationFragment,
  )

  /**
   * This type is kept separate from ViewingDay, so collection days stay a distinct type even
   * though the fields match.
   */
  data class CollectionDay(
    val __typename: String,
    val auctionLocationFragment: AuctionLocationFragment,
  )
}

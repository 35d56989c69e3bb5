/*
 * Immutable auction detail record usable as an Apollo fragment result, with nested types for
 * attached documents and for collection and viewing days, each day wrapping a location fragment.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Fragment
import com.brideto.type.BiddingStatus
import java.time.LocalDateTime

data class DetailAuction(
  val id: String,
  val displayId: String,
  val name: String,
  val description: String,
  val startDate: LocalDateTime,
  val endDate: LocalDateTime,
  val minEndDate: LocalDateTime,
  val maxEndDate: LocalDateTime,
  val biddingStatus: BiddingStatus,
  val isNeedsDelivery: Boolean,
  val deliveryCountries: List<String>,
  val lotCount: Long,
  val collectionDays: List<CollectionDay>,
  val viewingDays: List<ViewingDay>,
  val additionalInformation: Boolean,
  val documents: List<Document>
) : Fragment.Data {
  data class Document(
    val url: String,
    val name: String
  )

  /**
   * Same shape as ViewingDay, but a separate type, so whether a day is for collection or viewing
   * comes from which list holds it.
   */
  data class CollectionDay(
    val __typename: String,
    val auctionLocationFragment: AuctionLocationFragment
  )

  data class ViewingDay(
    val __typename: String,
    val auctionLocationFragment: AuctionLocationFragment
  )
}

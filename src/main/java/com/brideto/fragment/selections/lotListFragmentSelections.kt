/*
 * Describes the compact set of lot fields read for a lot listing entry: identifiers, title,
 * counts, bidding status, dates, current bid, one image, location and sale term. The three private
 * lists give the sub-selections of the object fields, and __root joins them. Compared with
 * detailLotSelections, it reads fewer fields and a single nullable image instead of an image list.
 */
package com.brideto.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.brideto.type.BiddingStatus
import com.brideto.type.Currency
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString
import com.brideto.type.Image
import com.brideto.type.ListingLotLocation
import com.brideto.type.Money
import com.brideto.type.SaleTerm
import com.brideto.type.TbaDate
import com.brideto.type.TbaUuid

object lotListFragmentSelections {
  /**
   * Here currentBidAmount is required in __root, unlike the nullable field of the same name in
   * detailLotSelections.
   */
  private val __currentBidAmount = listOf(
    CompiledField.Builder(
      name = "cents",
      type = com.brideto.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = Currency.type.notNull()
    ).build()
  )

  /**
   * The single image may be null in __root; when it is present, only its required url is read.
   */
  private val __image = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * city is optional and countryCode is required; no location id is selected here.
   */
  private val __location = listOf(
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * auctionId is the only nullable scalar, and image is the only nullable object; every other
   * field is required.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = TbaUuid.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "itemId",
      type = TbaUuid.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "auctionId",
      type = TbaUuid.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "bidsCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "followersCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "biddingStatus",
      type = BiddingStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentBidAmount",
      type = Money.type.notNull()
    ).selections(
      selections = __currentBidAmount
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = TbaDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = TbaDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image.type
    ).selections(
      selections = __image
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = ListingLotLocation.type.notNull()
    ).selections(
      selections = __location
    ).build(),
    CompiledField.Builder(
      name = "saleTerm",
      type = SaleTerm.type.notNull()
    ).build()
  )
}

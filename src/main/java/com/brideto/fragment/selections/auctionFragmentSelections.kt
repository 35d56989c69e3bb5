/*
 * Declares the Apollo compiled selections for the auction fragment: scalar fields, an images
 * subselection, and the collectionDays and viewingDays lists. The day-list entries are read
 * through the auction location fragment. Instead of copying the location fields, both day lists
 * embed auctionLocationFragmentSelections.__root inside an inline fragment. A change to that
 * fragment's fields therefore changes what both lists read here and in detailAuctionSelections.
 * The private lists sit above __root so they are initialized before __root uses them.
 */
package com.brideto.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.AuctionLocation
import com.brideto.type.BiddingStatus
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLString
import com.brideto.type.Image
import com.brideto.type.TbaDate
import com.brideto.type.TbaUuid

/**
 * [__root] contains the top level selections of the fragment.
 */
object auctionFragmentSelections {
  /**
   * Same single non-null url subfield as the group fragment's images, but kept as a separate list,
   * so editing one does not affect the other.
   */
  private val __images: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Each collectionDays entry reads __typename first, then the location fields inside a fragment
   * whose typeCondition and possibleTypes name only AuctionLocation. The typename is what lets a
   * reader match an entry's runtime type against possibleTypes before the fragment's fields are
   * applied.
   */
  private val __collectionDays: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(), 
      CompiledFragment.Builder(
          typeCondition = "AuctionLocation",
          possibleTypes = listOf("AuctionLocation")
      ).selections(
          selections = auctionLocationFragmentSelections.__root
      ).build()
  )

  /**
   * Identical in content to __collectionDays but a distinct list. A field added to one of the two
   * day lists must also be added to the other if both should stay alike.
   */
  private val __viewingDays: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(), 
      CompiledFragment.Builder(
          typeCondition = "AuctionLocation",
          possibleTypes = listOf("AuctionLocation")
      ).selections(
          selections = auctionLocationFragmentSelections.__root
      ).build()
  )

  /**
   * lotCount is read as com.brideto.type.Long, so counts above the Int range still fit, unlike
   * allGroupFragmentSelections. collectionDays and viewingDays must be non-null lists with
   * non-null entries, though either may be empty. url3dTour is the only nullable top-level field.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = TbaUuid.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "displayId",
          type = GraphQLString.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "startDate",
          type = TbaDate.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "endDate",
          type = TbaDate.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "minEndDate",
          type = TbaDate.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "maxEndDate",
          type = TbaDate.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "biddingStatus",
          type = BiddingStatus.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "lotCount",
          type = com.brideto.type.Long.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "deliveryCountries",
          type = GraphQLString.type.notNull().list().notNull()
      ).build(), 
      CompiledField.Builder(
          name = "isNeedsDelivery",
          type = GraphQLBoolean.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "urlSlug",
          type = GraphQLString.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "images",
          type = Image.type.notNull().list().notNull()
      ).selections(
          selections = __images
      ).build(), 
      CompiledField.Builder(
          name = "collectionDays",
          type = AuctionLocation.type.notNull().list().notNull()
      ).selections(
          selections = __collectionDays
      ).build(), 
      CompiledField.Builder(
          name = "viewingDays",
          type = AuctionLocation.type.notNull().list().notNull()
      ).selections(
          selections = __viewingDays
      ).build(), 
      CompiledField.Builder(
          name = "url3dTour",
          type = GraphQLString.type
      ).build()
  )
}

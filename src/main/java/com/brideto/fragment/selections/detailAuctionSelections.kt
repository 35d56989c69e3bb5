/*
 * Declares the Apollo compiled selections for the detailed auction view: the auction's scalar
 * fields, its collection and viewing day lists, and its documents. The day lists reuse
 * auctionLocationFragmentSelections.__root through an inline fragment, as
 * auctionFragmentSelections does, so both views read the same location fields. The private
 * subselection lists precede __root because the object's properties initialize in declaration
 * order and __root reads them.
 */
package com.brideto.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.AuctionLocation
import com.brideto.type.BiddingStatus
import com.brideto.type.Document
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLString
import com.brideto.type.TbaDate
import com.brideto.type.TbaUuid

/**
 * [__root] contains the top level selections of the fragment.
 */
object detailAuctionSelections {
  /**
   * collectionDays entries read __typename first, then the shared location fields under a fragment
   * limited to AuctionLocation. The typename lets the fragment be matched against the entry's
   * runtime type.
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
   * A separate copy of the same selections for viewingDays. Keep it in step with __collectionDays
   * by hand when the two lists should read the same fields.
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
   * Each document entry must carry both a url and a name, each a non-null string.
   */
  private val __documents: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Unlike auctionFragmentSelections.__root, every top-level field here is non-null, and there is
   * no url3dTour, images or urlSlug. additionalInformation is a non-null Boolean, and documents is
   * a non-null list of non-null entries that may still be empty. lotCount uses
   * com.brideto.type.Long as in the auction fragment, and id is a TbaUuid.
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
          name = "isNeedsDelivery",
          type = GraphQLBoolean.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "deliveryCountries",
          type = GraphQLString.type.notNull().list().notNull()
      ).build(), 
      CompiledField.Builder(
          name = "lotCount",
          type = com.brideto.type.Long.type.notNull()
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
          name = "additionalInformation",
          type = GraphQLBoolean.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "documents",
          type = Document.type.notNull().list().notNull()
      ).selections(
          selections = __documents
      ).build()
  )
}

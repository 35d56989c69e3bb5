/*
 * Declares, as Apollo compiled selections, which fields the group fragment reads and what
 * nullability each value must have. Nested objects get their own private selection lists, which
 * are attached to the parent field through selections(). The private lists sit above __root
 * because object properties initialize top to bottom, and __root reads them while it is built.
 */
package com.brideto.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.BiddingStatus
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString
import com.brideto.type.GroupLocationResponse
import com.brideto.type.GroupType
import com.brideto.type.Image
import com.brideto.type.TbaDate

/**
 * [__root] contains the top level selections of the fragment.
 */
object allGroupFragmentSelections {
  /**
   * Subfields of each images entry: just url, declared as a non-null string. The list and its
   * entries are made non-null at the images field in __root, not here.
   */
  private val __images: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Subfields of each pickupLocations entry: city may be null while countryCode may not, so code
   * reading a location can rely on the country but must handle a missing city.
   */
  private val __pickupLocations: List<CompiledSelection> = listOf(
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
   * Top-level group fields; every one except url3dTour is non-null. Type wrappers read inside out:
   * GraphQLString.type.notNull().list().notNull() on deliveryCountries means a non-null list of
   * non-null strings, so the list may be empty but neither it nor an entry may be null. Here id is
   * a plain string and lotCount a GraphQL Int, unlike the auction selections.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "name",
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
          name = "maxEndDate",
          type = TbaDate.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "groupType",
          type = GroupType.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "biddingStatus",
          type = BiddingStatus.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "lotCount",
          type = GraphQLInt.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "lotsClosing",
          type = GraphQLBoolean.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "deliveryCountries",
          type = GraphQLString.type.notNull().list().notNull()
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
          name = "pickupLocations",
          type = GroupLocationResponse.type.notNull().list().notNull()
      ).selections(
          selections = __pickupLocations
      ).build(), 
      CompiledField.Builder(
          name = "url3dTour",
          type = GraphQLString.type
      ).build()
  )
}

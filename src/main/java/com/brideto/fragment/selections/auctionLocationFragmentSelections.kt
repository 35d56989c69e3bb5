/*
 * Declares the Apollo compiled selections for an auction location and the day entries under it;
 * the auction and detail auction selections embed __root in their collectionDays and viewingDays
 * lists. The private __locationDays list is declared before __root so it exists when __root
 * attaches it to locationDays.
 */
package com.brideto.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.AuctionLocationDayResponse
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString
import com.brideto.type.TbaUuid

/**
 * [__root] contains the top level selections of the fragment.
 */
object auctionLocationFragmentSelections {
  /**
   * Per-day subfields of locationDays. Only isByAppointment is non-null. startDate and endDate are
   * nullable com.brideto.type.Long values, not the TbaDate scalar the auction fields use, so a day
   * may have no times at all.
   */
  private val __locationDays: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "startDate",
          type = com.brideto.type.Long.type
      ).build(), 
      CompiledField.Builder(
          name = "endDate",
          type = com.brideto.type.Long.type
      ).build(), 
      CompiledField.Builder(
          name = "isByAppointment",
          type = GraphQLBoolean.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "email",
          type = GraphQLString.type
      ).build(), 
      CompiledField.Builder(
          name = "isDeliverySchedule",
          type = GraphQLBoolean.type
      ).build(), 
      CompiledField.Builder(
          name = "isForkliftAvailable",
          type = GraphQLBoolean.type
      ).build(), 
      CompiledField.Builder(
          name = "forkliftCapacity",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * Only id is non-null here, so every address part and the name may be missing. locationDays is
   * AuctionLocationDayResponse.type.notNull().list(): the list itself may be null, but any entry
   * it holds may not.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "city",
          type = GraphQLString.type
      ).build(), 
      CompiledField.Builder(
          name = "countryCode",
          type = GraphQLString.type
      ).build(), 
      CompiledField.Builder(
          name = "address1",
          type = GraphQLString.type
      ).build(), 
      CompiledField.Builder(
          name = "address2",
          type = GraphQLString.type
      ).build(), 
      CompiledField.Builder(
          name = "id",
          type = TbaUuid.type.notNull()
      ).build(), 
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(), 
      CompiledField.Builder(
          name = "postalCode",
          type = GraphQLString.type
      ).build(), 
      CompiledField.Builder(
          name = "locationDays",
          type = AuctionLocationDayResponse.type.notNull().list()
      ).selections(
          selections = __locationDays
      ).build()
  )
}

/*
 * Describes the selection set for one lot: identifiers, dates, bidding state, the current bid, an
 * image, the location and per-user personalised data. Each object-typed field points to a private
 * nested list that names its subfields. The location branch hands over to
 * lotLocationFragmentSelections.__root through an inline fragment. Every nested list is declared
 * before __root, because object properties initialise top to bottom and __root reads them while it
 * is being built.
 */
package com.brideto.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.BidStatus
import com.brideto.type.BiddingStatus
import com.brideto.type.Currency
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString
import com.brideto.type.Image
import com.brideto.type.LotLocation
import com.brideto.type.Money
import com.brideto.type.PersonalizedData
import com.brideto.type.PersonalizedLotStatus
import com.brideto.type.Platform
import com.brideto.type.SaleTerm
import com.brideto.type.ScreeningResult
import com.brideto.type.TbaDate
import com.brideto.type.TbaUuid

public object myLotFragmentSelections {
  /**
   * Money subfields for currentBidAmount: cents in the schema's Long scalar plus a currency, both
   * non-null. __maxAutoBidAmount repeats the same pair in its own list, so editing one leaves the
   * other unchanged.
   */
  private val __currentBidAmount: List<CompiledSelection> = listOf(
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
   * Only the url is read from the image. The image field itself is nullable in __root, so a lot
   * without an image yields null there.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * __typename is selected next to the LotLocation inline fragment so the response object's type
   * can be checked against possibleTypes before the fields from
   * lotLocationFragmentSelections.__root apply.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LotLocation",
      possibleTypes = listOf("LotLocation")
    ).selections(com.brideto.fragment.selections.lotLocationFragmentSelections.__root).build()
  )

  private val __maxAutoBidAmount: List<CompiledSelection> = listOf(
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
   * Per-user data on the lot: four non-null status and flag fields, plus maxAutoBidAmount.
   * maxAutoBidAmount is the only nullable entry here, and its Money subfields come from
   * __maxAutoBidAmount, which must therefore be declared above.
   */
  private val __personalizedData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bidStatus",
      type = BidStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "personalizedLotStatus",
      type = PersonalizedLotStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maxAutoBidAmount",
      type = Money.type
    ).selections(__maxAutoBidAmount).build(),
    CompiledField.Builder(
      name = "b2bRestricted",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "buyerScreeningResult",
      type = ScreeningResult.type.notNull()
    ).build()
  )

  /**
   * Of the seventeen top-level fields, only auctionId, description and image may be null.
   * deliveryCountries is [String!]!, so a lot with no delivery countries gives an empty list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "auctionId",
      type = TbaUuid.type
    ).build(),
    CompiledField.Builder(
      name = "biddingStatus",
      type = BiddingStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "bidsCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentBidAmount",
      type = Money.type.notNull()
    ).selections(__currentBidAmount).build(),
    CompiledField.Builder(
      name = "deliveryCountries",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "displayId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = TbaDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = TbaUuid.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image.type
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "itemId",
      type = TbaUuid.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = LotLocation.type.notNull()
    ).selections(__location).build(),
    CompiledField.Builder(
      name = "personalizedData",
      type = PersonalizedData.type.notNull()
    ).selections(__personalizedData).build(),
    CompiledField.Builder(
      name = "saleTerm",
      type = SaleTerm.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = TbaDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "platform",
      type = Platform.type.notNull()
    ).build()
  )
}

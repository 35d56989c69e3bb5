/*
 * Describes a query that fetches personalized data for the lot ids in the ids variable, returned
 * under the alias personalizedData. Each element pairs a lotId with a nested object holding bid
 * status, a b2bRestricted flag and a buyer screening result. Inner lists come first so __root can
 * embed them once they are initialised.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.BidStatus
import com.brideto.type.GraphQLBoolean
import com.brideto.type.PersonalizedData
import com.brideto.type.PersonalizedLotId
import com.brideto.type.ScreeningResult
import com.brideto.type.TbaUuid

public object GetPersonalizedLotDetailsQuerySelections {
  private val __personalizedData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bidStatus",
      type = BidStatus.type.notNull()
    ).build(),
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
   * Selecting lotId beside the nested data lets each list entry be tied back to one of the
   * requested ids.
   */
  private val __lotPersonalizedDataByIds: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lotId",
      type = TbaUuid.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "personalizedData",
      type = PersonalizedData.type.notNull()
    ).selections(__personalizedData).build()
  )

  /**
   * The type reads as a non-null list of non-null elements, so neither the list nor any entry may
   * be null in the response.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lotPersonalizedDataByIds",
      type =
          PersonalizedLotId.type.notNull().list().notNull()
    )
    .alias("personalizedData")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "ids",
        value = CompiledVariable("ids")
      ).build(),
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build()
    ))
    .selections(__lotPersonalizedDataByIds)
    .build()
  )
}

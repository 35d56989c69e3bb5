/*
 * Declares the selection for unfavouriting a lot: the non-null Boolean field unfavouriteLot, with
 * its id argument taken from the id variable. The field is returned under the alias result, so
 * parsed data reads it by that key.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLBoolean

public object UnfavoriteLotMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unfavouriteLot",
      type = GraphQLBoolean.type.notNull()
    )
    .alias("result")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    ))
    .build()
  )
}

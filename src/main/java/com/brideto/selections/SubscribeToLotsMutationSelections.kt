/*
 * Declares a mutation selection with one non-null Boolean field, subscribeToLots, whose two
 * arguments both come from operation variables.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLBoolean

public object SubscribeToLotsMutationSelections {
  /**
   * connectionId maps to the variable of the same name, but the lotIds argument is fed from the
   * variable named ids, so renaming either side must keep this pairing.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscribeToLots",
      type = GraphQLBoolean.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "connectionId",
        value = CompiledVariable("connectionId")
      ).build(),
      CompiledArgument.Builder(
        name = "lotIds",
        value = CompiledVariable("ids")
      ).build()
    ))
    .build()
  )
}

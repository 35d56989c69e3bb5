/*
 * Declares a mutation selection with one non-null Boolean field, unsubscribe, whose two arguments
 * are read from operation variables.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLBoolean

public object UnsubscribeMutationSelections {
  /**
   * As in the subscribe counterpart, connectionId uses its own variable name, while the lotIds
   * argument is bound to the variable called ids.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unsubscribe",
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

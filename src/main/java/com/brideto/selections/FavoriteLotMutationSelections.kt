/*
 * Describes a mutation that calls the non-null boolean favouriteLot field with the id variable, as
 * a single root selection with no child selections.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLBoolean

public object FavoriteLotMutationSelections {
  /**
   * Because of the alias, the value is stored and read under the response key result, not under
   * favouriteLot.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favouriteLot",
      type = GraphQLBoolean.type.notNull()
    ).alias("result").arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build())).build()
  )
}

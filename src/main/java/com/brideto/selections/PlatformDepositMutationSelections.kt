/*
 * Declares the deposit mutation's selection: one non-null Boolean field, platformDeposit, which
 * takes its lotId argument from the lotId variable. Being a scalar, the field has no nested
 * selections.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLBoolean

public object PlatformDepositMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "platformDeposit",
      type = GraphQLBoolean.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "lotId",
        value = CompiledVariable("lotId")
      ).build()
    ))
    .build()
  )
}

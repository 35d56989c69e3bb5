/*
 * Declares the selection for subscribing to deposit updates: one non-null Boolean field,
 * subscribeDeposit, whose connectionId argument comes from the connectionId variable. The result
 * is a scalar, so no sub-fields are selected.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLBoolean

public object SubscribeDepositMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscribeDeposit",
      type = GraphQLBoolean.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "connectionId",
        value = CompiledVariable("connectionId")
      ).build()
    ))
    .build()
  )
}

/*
 * Declares the bid mutation's selection: one non-null Boolean field, placeBid, whose bidRequest
 * argument comes from the variable of the same name. Because the result is a scalar, no sub-fields
 * are selected.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLBoolean

public object PlaceBidMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "placeBid",
      type = GraphQLBoolean.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "bidRequest",
        value = CompiledVariable("bidRequest")
      ).build()
    ))
    .build()
  )
}

/*
 * Describes the selection shape of a query that calls depositStatus with one request argument and
 * reads two non-null fields from its result, access and accessType. The root list nests the
 * private child list, so the child has to be initialised first, and its earlier declaration in the
 * object ensures that.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.AccessType
import com.brideto.type.DepositStatusResponse
import com.brideto.type.GraphQLBoolean

public object DepositStatusQuerySelections {
  private val __depositStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "access",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "accessType",
      type = AccessType.type.notNull()
    ).build()
  )

  /**
   * The argument value is a CompiledVariable, so it comes from the operation's request variable
   * when the query runs rather than being fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "depositStatus",
      type = DepositStatusResponse.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "request",
        value = CompiledVariable("request")
      ).build())).selections(__depositStatus).build()
  )
}

/*
 * Describes the refund mutation as a field tree: refundDeposit returns a non-null Refund whose
 * fields are listed in __refundDeposit. That list must stay declared above __root because object
 * properties initialize in order.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLString
import com.brideto.type.Refund
import com.brideto.type.RefundStatus

public object RefundDepositMutationSelections {
  /**
   * rejectionReason lacks a notNull wrapper, so a response may carry null there, while
   * refundStatus must always be present.
   */
  private val __refundDeposit: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "refundStatus",
      type = RefundStatus.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "rejectionReason",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * The schema argument is named request, but its value is read from the operation variable named
   * input.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "refundDeposit",
      type = Refund.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "request",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(
      selections = __refundDeposit
    )
    .build()
  )
}

/*
 * Selects only the required integer followersCount, the same field that the detail and listing lot
 * selections also read.
 */
package com.brideto.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLInt

object followersCountSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followersCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}

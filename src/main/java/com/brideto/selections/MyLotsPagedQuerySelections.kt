/*
 * Describes, as an Apollo compiled selection tree, what the paged lots query asks for: the root
 * field myLotsV2 returned under the key pagedLots, its paging counters, and a results list. Each
 * list item carries a __typename plus the selections of a shared lot fragment. The tree is built
 * bottom-up, with __results nested in __myLotsV2 and that nested in __root. Object properties
 * initialize in declaration order, so each private list must stay above the list that uses it.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.fragment.selections.myLotFragmentSelections
import com.brideto.type.GraphQLBoolean
import com.brideto.type.GraphQLInt
import com.brideto.type.GraphQLString
import com.brideto.type.MyListingLot
import com.brideto.type.MyListingLots

public object MyLotsPagedQuerySelections {
  /**
   * The fragment applies only when __typename is MyListingLot, its sole possible type, so
   * __typename is selected alongside it to let that condition be checked.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MyListingLot",
      possibleTypes = listOf("MyListingLot")
    )
    .selections(
      selections = myLotFragmentSelections.__root
    )
    .build()
  )

  private val __myLotsV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageSize",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "pageNumber",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "totalSize",
      type = com.brideto.type.Long.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "results",
      type = MyListingLot.type.notNull().list().notNull()
    )
    .selections(
      selections = __results
    )
    .build()
  )

  /**
   * The alias makes the response key pagedLots, while the platform and request arguments are bound
   * to operation variables of the same names.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "myLotsV2",
      type = MyListingLots.type.notNull()
    )
    .alias("pagedLots")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build(),
      CompiledArgument.Builder(
        name = "request",
        value = CompiledVariable("request")
      ).build()
    ))
    .selections(
      selections = __myLotsV2
    )
    .build()
  )
}

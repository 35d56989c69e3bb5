/*
 * Describes, as Apollo compiled selections, a query that fetches one main category by the
 * mainCategoryId variable and reads only its non-null name. The response holds it under the alias
 * category.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLString
import com.brideto.type.MainCategory

public object GetMainCategoryQuerySelections {
  /**
   * Declared before __root because object properties initialise top to bottom, so __root would
   * otherwise capture a list that is not yet set.
   */
  private val __mainCategoryV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mainCategoryV2",
      type = MainCategory.type.notNull()
    )
    .alias("category")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("mainCategoryId")
      ).build(),
      CompiledArgument.Builder(
        name = "locale",
        value = CompiledVariable("locale")
      ).build(),
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build()
    ))
    .selections(__mainCategoryV2)
    .build()
  )
}

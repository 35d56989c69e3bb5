/*
 * Describes a query that fetches one category by the subCategoryId variable and reads only its
 * non-null name. It is returned under the alias category.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brideto.type.Category
import com.brideto.type.GraphQLString

public object GetSubCategoryQuerySelections {
  private val __categoryV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The argument is named id but takes the subCategoryId variable, so callers must supply the
   * variable under that name. The nested name list is declared above so it is set when this one is
   * built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryV2",
      type = Category.type.notNull()
    )
    .alias("category")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("subCategoryId")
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
    .selections(__categoryV2)
    .build()
  )
}

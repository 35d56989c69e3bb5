/*
 * Describes a query listing the categories under the main category given by mainCategoryId. Each
 * is read as a non-null id and name, and the list is returned under the alias categories.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.Category
import com.brideto.type.GraphQLString
import com.brideto.type.TbaUuid

public object GetSubCategoriesQuerySelections {
  private val __categoriesV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = TbaUuid.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Here mainCategoryId goes to an argument of the same name, while the main category query sends
   * it as id. A non-null list of non-null entries means an empty result is an empty list, never
   * null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoriesV2",
      type = Category.type.notNull().list().notNull()
    )
    .alias("categories")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "locale",
        value = CompiledVariable("locale")
      ).build(),
      CompiledArgument.Builder(
        name = "mainCategoryId",
        value = CompiledVariable("mainCategoryId")
      ).build(),
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build()
    ))
    .selections(__categoriesV2)
    .build()
  )
}

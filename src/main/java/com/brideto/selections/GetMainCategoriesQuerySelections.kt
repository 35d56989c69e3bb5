/*
 * Lists the fields read by the main-categories query. mainCategoriesV2 is called with the locale
 * and platform variables and returned as categories. For each category it reads only id and name,
 * without any fragment or __typename.
 */
package com.brideto.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brideto.type.GraphQLString
import com.brideto.type.MainCategory
import com.brideto.type.TbaUuid

object GetMainCategoriesQuerySelections {
  private val __mainCategoriesV2: List<CompiledSelection> = listOf(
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
   * [MainCategory!]! means an empty list is valid, but a null list or a null element is not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mainCategoriesV2",
      type = MainCategory.type.notNull().list().notNull()
    ).alias(
      alias = "categories"
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "locale",
        value = CompiledVariable("locale")
      ).build(),
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build()
    )).selections(
      selections = __mainCategoriesV2
    ).build()
  )
}

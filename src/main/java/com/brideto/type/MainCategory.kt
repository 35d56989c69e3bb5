/*
 * Holds an Apollo ObjectType descriptor named MainCategory, built with only its name set.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class MainCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "MainCategory"
    ).build()
  }
}

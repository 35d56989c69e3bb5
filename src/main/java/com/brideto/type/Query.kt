/*
 * Carries only an Apollo ObjectType descriptor for the Query root type.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}

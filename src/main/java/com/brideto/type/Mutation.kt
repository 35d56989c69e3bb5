/*
 * Carries only an Apollo ObjectType descriptor for the Mutation root type.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Mutation").build()
  }
}

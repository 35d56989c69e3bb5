/*
 * Carries only an Apollo ObjectType descriptor named Money, with no fields.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class Money {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Money").build()
  }
}

/*
 * Carries only an Apollo ObjectType descriptor named Refund, with no fields.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class Refund {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Refund").build()
  }
}

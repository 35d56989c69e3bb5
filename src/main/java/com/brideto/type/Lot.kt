/*
 * Supplies the Apollo ObjectType descriptor named Lot from a companion property.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class Lot {
  companion object {
    val type: ObjectType = ObjectType.Builder("Lot").build()
  }
}

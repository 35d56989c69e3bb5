/*
 * Holds the Apollo schema descriptor for the LotDescription GraphQL object type.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class LotDescription {
  companion object {
    val type: ObjectType = ObjectType.Builder("LotDescription").build()
  }
}

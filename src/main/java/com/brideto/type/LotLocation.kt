/*
 * Holds the Apollo schema descriptor for the LotLocation GraphQL object type.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class LotLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder("LotLocation").build()
  }
}

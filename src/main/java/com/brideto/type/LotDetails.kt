/*
 * Holds the Apollo schema descriptor for the LotDetails GraphQL object type.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class LotDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("LotDetails").build()
  }
}

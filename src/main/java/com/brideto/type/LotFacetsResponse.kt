/*
 * Holds the Apollo schema descriptor for the LotFacetsResponse GraphQL object type.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class LotFacetsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("LotFacetsResponse").build()
  }
}

/*
 * Holds the Apollo schema descriptor for the LotRangeFacetRequest GraphQL object type.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class LotRangeFacetRequest {
  companion object {
    val type: ObjectType = ObjectType.Builder("LotRangeFacetRequest").build()
  }
}

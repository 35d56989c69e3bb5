/*
 * Holds the Apollo schema descriptor for the LotValueFacetRequest GraphQL object type.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class LotValueFacetRequest {
  companion object {
    val type: ObjectType = ObjectType.Builder("LotValueFacetRequest").build()
  }
}

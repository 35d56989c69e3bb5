/*
 * Holds the Apollo schema descriptor for the LotValueFacet GraphQL object type.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class LotValueFacet {
  companion object {
    val type: ObjectType = ObjectType.Builder("LotValueFacet").build()
  }
}

/*
 * Holds the Apollo schema descriptor for the LotRangeFacet GraphQL object type.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class LotRangeFacet {
  companion object {
    val type: ObjectType = ObjectType.Builder("LotRangeFacet").build()
  }
}

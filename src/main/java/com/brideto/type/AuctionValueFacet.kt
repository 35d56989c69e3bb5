/*
 * Exposes a GraphQL ObjectType descriptor named AuctionValueFacet, built from its name alone.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class AuctionValueFacet {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AuctionValueFacet").build()
  }
}

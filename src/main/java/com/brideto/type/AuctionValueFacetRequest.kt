/*
 * Exposes a GraphQL ObjectType descriptor named AuctionValueFacetRequest, built from its name
 * alone.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class AuctionValueFacetRequest {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AuctionValueFacetRequest").build()
  }
}

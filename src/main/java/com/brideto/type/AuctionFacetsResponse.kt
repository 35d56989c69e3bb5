/*
 * Exposes a GraphQL ObjectType descriptor named AuctionFacetsResponse, built from its name alone.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class AuctionFacetsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AuctionFacetsResponse").build()
  }
}

/*
 * Exposes a GraphQL ObjectType descriptor named AuctionDisplayIdsResponse, built from its name
 * alone.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class AuctionDisplayIdsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AuctionDisplayIdsResponse").build()
  }
}

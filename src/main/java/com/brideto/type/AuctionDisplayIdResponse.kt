/*
 * Exposes a GraphQL ObjectType descriptor named AuctionDisplayIdResponse, built from its name
 * alone.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class AuctionDisplayIdResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AuctionDisplayIdResponse").build()
  }
}

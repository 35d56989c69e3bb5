/*
 * Exposes a GraphQL ObjectType descriptor named AuctionWithListingLots, built from its name alone.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class AuctionWithListingLots {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AuctionWithListingLots").build()
  }
}

/*
 * Exposes a GraphQL ObjectType descriptor named AuctionLocation, built from its name alone.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class AuctionLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AuctionLocation").build()
  }
}

/*
 * Exposes a GraphQL ObjectType descriptor named Auction, built from its name alone.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class Auction {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Auction").build()
  }
}

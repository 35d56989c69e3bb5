/*
 * Exposes a GraphQL ObjectType descriptor named AuctionLocationDayResponse, built from its name
 * alone.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class AuctionLocationDayResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AuctionLocationDayResponse").build()
  }
}

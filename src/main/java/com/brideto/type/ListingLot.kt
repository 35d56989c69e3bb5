/*
 * Holds the Apollo ObjectType descriptor named ListingLot in a companion property.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class ListingLot {
  companion object {
    val type: ObjectType = ObjectType.Builder("ListingLot").build()
  }
}

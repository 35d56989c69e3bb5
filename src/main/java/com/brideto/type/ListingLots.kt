/*
 * Keeps an ObjectType named ListingLots as a companion property.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class ListingLots {
  companion object {
    val type: ObjectType = ObjectType.Builder("ListingLots").build()
  }
}

/*
 * Exposes only an object type descriptor named Auctions, with no fields.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class Auctions {
  companion object {
    val type: ObjectType = ObjectType.Builder("Auctions").build()
  }
}

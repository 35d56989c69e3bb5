/*
 * Carries only an Apollo ObjectType descriptor named MyListingLot, with no fields.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class MyListingLot {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "MyListingLot").build()
  }
}

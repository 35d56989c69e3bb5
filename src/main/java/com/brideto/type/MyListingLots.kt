/*
 * Carries only an Apollo ObjectType descriptor named MyListingLots, with no fields.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class MyListingLots {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "MyListingLots").build()
  }
}

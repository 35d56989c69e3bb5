/*
 * Provides one ObjectType named ListingLotLocation, built when its companion object initializes.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

/**
 * ListingLotLocation information.
 */
class ListingLotLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder("ListingLotLocation").build()
  }
}

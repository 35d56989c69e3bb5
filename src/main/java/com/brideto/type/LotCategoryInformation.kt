/*
 * Exposes the ObjectType named LotCategoryInformation, built once in the companion object.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class LotCategoryInformation {
  companion object {
    val type: ObjectType = ObjectType.Builder("LotCategoryInformation").build()
  }
}

/*
 * Exposes only the Apollo object type descriptor named AdditionalCost.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class AdditionalCost {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AdditionalCost").build()
  }
}

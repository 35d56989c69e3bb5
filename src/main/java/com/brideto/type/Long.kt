/*
 * Maps the custom scalar named Long to kotlin.Long through a CustomScalarType descriptor.
 */
package com.brideto.type

import com.apollographql.apollo3.api.CustomScalarType

class Long {
  companion object {
    val type: CustomScalarType = CustomScalarType("Long", "kotlin.Long")
  }
}

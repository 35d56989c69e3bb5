/*
 * Registers the TbaUuid custom scalar, mapped onto a plain kotlin.String.
 */
package com.brideto.type

import com.apollographql.apollo3.api.CustomScalarType

class TbaUuid {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "TbaUuid",
      className = "kotlin.String"
      )
  }
}

/*
 * Registers the TbaDate custom scalar, declared to map onto java.time.LocalDateTime.
 */
package com.brideto.type

import com.apollographql.apollo3.api.CustomScalarType

class TbaDate {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "TbaDate",
      className = "java.time.LocalDateTime"
      )
  }
}

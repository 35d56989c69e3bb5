/*
 * Exposes only the Apollo ObjectType descriptor named AdditionalInformationResponse; it has no
 * fields.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class AdditionalInformationResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AdditionalInformationResponse").build()
  }
}

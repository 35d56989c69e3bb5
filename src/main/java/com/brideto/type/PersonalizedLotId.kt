/*
 * Carries only an Apollo ObjectType descriptor named PersonalizedLotId, with no fields.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class PersonalizedLotId {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PersonalizedLotId").build()
  }
}

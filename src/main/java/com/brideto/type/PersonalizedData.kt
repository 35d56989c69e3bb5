/*
 * Carries only an Apollo ObjectType descriptor named PersonalizedData, with no fields.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class PersonalizedData {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PersonalizedData").build()
  }
}

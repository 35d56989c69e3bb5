/*
 * Holds only an Apollo object type descriptor named GroupResponse, built once.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class GroupResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "GroupResponse"
    ).build()
  }
}

/*
 * Holds only an Apollo object type descriptor named GroupLocationResponse, built once.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class GroupLocationResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "GroupLocationResponse"
    ).build()
  }
}

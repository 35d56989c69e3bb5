/*
 * Holds only an Apollo object type descriptor named GroupsResponse, built once.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class GroupsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "GroupsResponse"
    ).build()
  }
}

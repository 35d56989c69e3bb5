/*
 * Holds only an Apollo object type descriptor named GroupFacetsResponse, built once.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class GroupFacetsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "GroupFacetsResponse"
    ).build()
  }
}

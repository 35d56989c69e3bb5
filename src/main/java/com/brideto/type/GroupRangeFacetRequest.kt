/*
 * Holds only an Apollo object type descriptor named GroupRangeFacetRequest, built once.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class GroupRangeFacetRequest {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "GroupRangeFacetRequest"
    ).build()
  }
}

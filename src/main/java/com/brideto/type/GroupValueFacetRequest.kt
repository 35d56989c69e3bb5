/*
 * Holds only an Apollo object type descriptor named GroupValueFacetRequest, built once.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class GroupValueFacetRequest {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "GroupValueFacetRequest"
    ).build()
  }
}

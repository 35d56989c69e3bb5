/*
 * Holds only an Apollo object type descriptor named GroupValueFacet, built once.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class GroupValueFacet {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "GroupValueFacet"
    ).build()
  }
}

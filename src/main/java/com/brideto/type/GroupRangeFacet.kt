/*
 * Holds only an Apollo object type descriptor named GroupRangeFacet, built once.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class GroupRangeFacet {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "GroupRangeFacet"
    ).build()
  }
}

/*
 * Holds the Video object type descriptor, built with a name only.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

class Video {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Video"
      ).build()
  }
}

/*
 * Exposes one shared Apollo ObjectType named Image through its companion.
 */
package com.brideto.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Image information.
 */
class Image {
  companion object {
    val type: ObjectType = ObjectType.Builder("Image").build()
  }
}

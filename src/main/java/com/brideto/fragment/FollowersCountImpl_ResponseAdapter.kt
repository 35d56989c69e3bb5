/*
 * Converts the FollowersCount fragment between JSON and its data class for Apollo. fromJson scans
 * an object that is already open for the single key followersCount, reads it through IntAdapter,
 * and builds the data class once no more known keys remain. toJson writes that one key back. The
 * adapter holds no mutable state, and the caller must open and close the surrounding object around
 * both calls.
 */
package com.brideto.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "ObjectPropertyName", "RemoveRedundantQualifierName", "UnusedImport", "RedundantVisibilityModifier", "USELESS_CAST", "CAST_NEVER_SUCCEEDS", "DuplicatedCode", "LocalVariableName", "LocalVariableName")
public object FollowersCountImpl_ResponseAdapter {
  /**
   * @see [com.brideto.fragment.FollowersCount]
   */
  public object FollowersCount : Adapter<com.brideto.fragment.FollowersCount> {
    /**
     * The position in this list is the branch number in fromJson, so index 0 means followersCount.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "followersCount",
    )

    /**
     * Example: {"followersCount": 42} yields FollowersCount(followersCount = 42), and a repeated
     * key keeps the last value. If the key never appears, the local stays null and the !! below
     * throws NullPointerException.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.brideto.fragment.FollowersCount {
      var _followersCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The count is held as an Int, unlike the Long counts in the Facets adapters.
          0 -> _followersCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.brideto.fragment.FollowersCount(
        followersCount = _followersCount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.brideto.fragment.FollowersCount,
    ) {
      // Writes the single pair and nothing else, so the braces around it come from the caller.
      writer.name("followersCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.followersCount)
    }
  }
}

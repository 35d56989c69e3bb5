/*
 * Converts the JSON of the followers count query into GetFollowersCountQuery.Data and back,
 * through three nested objects. Data reads "followersCount", FollowersCount reads "lot", and Lot
 * reads "followersCount" again, this time as an Int. No level uses a fragment or a rewind, so
 * every wrapper is the plain obj() without buffering. For
 * {"followersCount":{"lot":{"followersCount":12}}} the result is Data(FollowersCount(Lot(12))).
 * Each level needs its key, or its !! throws.
 */
package com.brideto.adapter

import com.apollographql.apollo3.api.obj
import com.brideto.GetFollowersCountQuery


object GetFollowersCountQuery_ResponseAdapter {
  object Lot : com.apollographql.apollo3.api.Adapter<GetFollowersCountQuery.Lot> {
    val RESPONSE_NAMES: List<String> = listOf(
        "followersCount"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetFollowersCountQuery.Lot {
      // This is the inner "followersCount": an Int read by IntAdapter, unlike the object of the
      // same name that Data reads.
      var followersCount: kotlin.Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated key overwrites the earlier value; any result other than 0 ends the loop.
          0 -> followersCount = com.apollographql.apollo3.api.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFollowersCountQuery.Lot(
          followersCount = followersCount!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetFollowersCountQuery.Lot) {
      writer.name("followersCount")
      com.apollographql.apollo3.api.IntAdapter.toJson(writer, customScalarAdapters, value.followersCount)
    }
  }

  object FollowersCount : com.apollographql.apollo3.api.Adapter<GetFollowersCountQuery.FollowersCount> {
    val RESPONSE_NAMES: List<String> = listOf(
        "lot"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetFollowersCountQuery.FollowersCount {
      var lot: GetFollowersCountQuery.Lot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A single forward pass is enough, because Lot never rewinds; that is why obj() is used
          // here without buffering.
          0 -> lot = Lot.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFollowersCountQuery.FollowersCount(
          lot = lot!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetFollowersCountQuery.FollowersCount) {
      writer.name("lot")
      Lot.obj().toJson(writer, customScalarAdapters, value.lot)
    }
  }

  object Data : com.apollographql.apollo3.api.Adapter<GetFollowersCountQuery.Data> {
    /**
     * This key matches Lot's but holds an object, so it is decoded by FollowersCount and not by
     * IntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "followersCount"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetFollowersCountQuery.Data {
      var followersCount: GetFollowersCountQuery.FollowersCount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> followersCount = FollowersCount.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFollowersCountQuery.Data(
          followersCount = followersCount!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetFollowersCountQuery.Data) {
      writer.name("followersCount")
      // obj() opens and closes the nested object around the fields that FollowersCount writes.
      FollowersCount.obj().toJson(writer, customScalarAdapters, value.followersCount)
    }
  }
}

/*
 * Gson model of a consent event's properties; every field, valid_until included, is a plain
 * String.
 */
package com.brideto.mybva.communications.api.model

import com.google.gson.annotations.SerializedName

data class Properties(
  @SerializedName("action") val action: String,
  @SerializedName("category") val category: String,
  @SerializedName("valid_until") val validUntil: String
)

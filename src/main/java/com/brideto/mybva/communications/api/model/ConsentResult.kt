/*
 * Gson model of one consent outcome; error and value may be absent from the JSON.
 */
package com.brideto.mybva.communications.api.model

import com.google.gson.annotations.SerializedName

data class ConsentResult(
  @SerializedName("success") val success: Boolean,
  @SerializedName("error") val error: String?, // Nullable
  @SerializedName("value") val value: Boolean? // Nullable
)

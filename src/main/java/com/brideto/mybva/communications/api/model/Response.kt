/*
 * Gson model pairing a success flag with a list of error messages.
 */
package com.brideto.mybva.communications.api.model

import com.google.gson.annotations.SerializedName

data class Response(
  @SerializedName("success") val success: Boolean,
  @SerializedName("errors") val errors: List<String>
)

/*
 * Gson model of the consent update reply; its fields match ConsentCategoriesResponse.
 */
package com.brideto.mybva.communications.api.model

import com.google.gson.annotations.SerializedName

data class ConsentUpdateResponse(
  @SerializedName("results") val results: List<Result>,
  @SerializedName("success") val success: Boolean
)

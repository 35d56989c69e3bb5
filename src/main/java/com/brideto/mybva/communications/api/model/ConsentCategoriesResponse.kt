/*
 * Gson model of the category list reply: one Result per category, plus success.
 */
package com.brideto.mybva.communications.api.model

import com.google.gson.annotations.SerializedName

data class ConsentCategoriesResponse(
  @SerializedName("results") val results: List<Result>,
  @SerializedName("success") val success: Boolean
)

/*
 * Gson model identifying a customer by the atlas_id JSON key.
 */
package com.brideto.mybva.communications.api.model

import com.google.gson.annotations.SerializedName

data class CustomerIds(
  @SerializedName("atlas_id") val atlasId: String
)

/*
 * Gson maps this name-and-description pair from JSON keys of the same names.
 */
package com.brideto.mybva.communications.api.model

import com.google.gson.annotations.SerializedName

data class Translation(
    @SerializedName("description")
    val description: String,
    @SerializedName("name")
    val name: String
)

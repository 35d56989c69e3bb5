/*
 * Gson-parsed reply holding an overall success flag and a list of ConsentResult entries.
 */
package com.brideto.mybva.communications.api.model

import com.google.gson.annotations.SerializedName

data class UserConsentResponse(
    @SerializedName("results")
    val results: List<ConsentResult>,
    @SerializedName("success")
    val success: Boolean
)

/*
 * One consent attribute sent inside UserConsentRequest, giving its type, category and mode as
 * plain strings.
 */
package com.brideto.mybva.communications.api.model

import com.google.gson.annotations.SerializedName

data class UserConsentAttribute(
    @SerializedName("type")
    val type: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("mode")
    val mode: String
)

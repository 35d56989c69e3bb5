/*
 * Gson request body that pairs the customer IDs with a list of UserConsentAttribute entries under
 * the attributes key.
 */
package com.brideto.mybva.communications.api.model

import com.google.gson.annotations.SerializedName

data class UserConsentRequest(
    @SerializedName("customer_ids")
    val customerIds: CustomerIds,
    @SerializedName("attributes")
    val attributes: List<UserConsentAttribute>
)

/*
 * Gson body for a consent update event, carrying customer IDs, an event type string, a Long
 * timestamp and nested properties under snake_case JSON keys.
 */
package com.brideto.mybva.communications.api.model

import com.google.gson.annotations.SerializedName

data class UpdateConsentRequest(
    @SerializedName("customer_ids")
    val customerIds: CustomerIds,
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("properties")
    val properties: Properties
)

/*
 * Request body for ReviewsApi.postReview, where Gson writes each property under its annotated
 * name. It uses the ReviewsApi keys for the review fields and fixed names for the user email and
 * lot id.
 */
package com.brideto.sellerreviews.api

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String, so each review always carries all nine keys, and answers
 * are sent as text.
 */
data class SellerReview(
    @SerializedName("UserEmail")
    val userEmail: String,
    @SerializedName("LotId")
    val lotId: String,
    @SerializedName(ReviewsApi.FIELD_KEY_GENERAL)
    val general: String,
    @SerializedName(ReviewsApi.FIELD_KEY_PHOTOS)
    val photos: String,
    @SerializedName(ReviewsApi.FIELD_KEY_DESCRIPTION)
    val description: String,
    @SerializedName(ReviewsApi.FIELD_KEY_DELIVERY)
    val deliveryTime: String,
    @SerializedName(ReviewsApi.FIELD_KEY_PICKUP_DAY)
    val pickupDay: String,
    @SerializedName(ReviewsApi.FIELD_KEY_PICKUP_LOCATION)
    val pickupLocation: String,
    @SerializedName(ReviewsApi.FIELD_KEY_REMARK)
    val remark: String,
)

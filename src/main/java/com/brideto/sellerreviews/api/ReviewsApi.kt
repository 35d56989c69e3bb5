/*
 * Declares a Retrofit service with one suspend call that posts a SellerReview as the request body
 * to PATH, along with the body's field keys.
 */
package com.brideto.sellerreviews.api

import com.brideto.network.Gateways
import retrofit2.http.Body
import retrofit2.http.POST

interface ReviewsApi {

    companion object {
        const val PATH = "/poc/seller-review"

        fun create(): ReviewsApi = Gateways.AZURE.create(ReviewsApi::class.java)

        const val FIELD_KEY_GENERAL = "ReviewGeneral"
        const val FIELD_KEY_PHOTOS = "ReviewPhoto"
        const val FIELD_KEY_DESCRIPTION = "ReviewDescription"
        const val FIELD_KEY_DELIVERY = "ReviewDeliveryTime"
        const val FIELD_KEY_PICKUP_DAY = "ReviewPickupDay"
        const val FIELD_KEY_PICKUP_LOCATION = "ReviewPickupLocation"
        const val FIELD_KEY_REMARK = "ReviewRemark"
    }

    @POST(PATH)
    suspend fun postReview(@Body review: SellerReview)
}

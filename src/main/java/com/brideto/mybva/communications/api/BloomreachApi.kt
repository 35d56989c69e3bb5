/*
 * Declares the Retrofit suspend endpoints for consent: listing consent categories, posting a
 * consent change as a customer event, and reading a customer's stored attributes; Gson maps each
 * reply into the model classes.
 */
package com.brideto.mybva.communications.api

import com.brideto.mybva.communications.api.model.ConsentCategoriesResponse
import com.brideto.mybva.communications.api.model.ConsentUpdateResponse
import com.brideto.mybva.communications.api.model.UpdateConsentRequest
import com.brideto.mybva.communications.api.model.UserConsentRequest
import com.brideto.mybva.communications.api.model.UserConsentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BloomreachApi {
    @GET("data/v2/projects/YOUR_PROJECT_ID/consent/categories")
    suspend fun getConsentCategories(): ConsentCategoriesResponse

    @POST("track/v2/projects/YOUR_PROJECT_ID/customers/events")
    suspend fun setUserConsent(@Body body: UpdateConsentRequest): ConsentUpdateResponse

    /**
     * Reading uses POST so the UserConsentRequest can travel as the request body.
     */
    @POST("data/v2/projects/YOUR_PROJECT_ID/customers/attributes")
    suspend fun getUserConsent(@Body body: UserConsentRequest): UserConsentResponse
}

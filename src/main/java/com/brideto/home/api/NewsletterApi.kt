/*
 * Retrofit service on the shared gateway that subscribes or unsubscribes a user from the
 * newsletter, with both calls posting the same body.
 */
package com.brideto.home.api

import com.brideto.network.Gateways
import retrofit2.http.Body
import retrofit2.http.POST

interface NewsletterApi {

    companion object {
        fun create(): NewsletterApi = Gateways.SHARED.create(NewsletterApi::class.java)
    }

    /**
     * The user is identified by id; email may be left out.
     */
    data class VeroRequestBody(
        val id: String,
        val email: String?
    )

    /**
     * With a Unit result, a non-success response shows up only as a thrown exception.
     */
    @POST("/newsletter/subscribe")
    suspend fun postSubscribe(@Body body: VeroRequestBody)

    @POST("/newsletter/unsubscribe")
    suspend fun postUnsubscribe(@Body body: VeroRequestBody)
}

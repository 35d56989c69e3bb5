/*
 * Retrofit declarations for notification, password, email and user-profile calls, built on the BVA
 * gateway rather than the shared one. Calls typed Response<Unit> hand the HTTP status to the
 * caller instead of a parsed body.
 */
package com.brideto.mydetails.api

import com.brideto.model.UserNotifications
import com.brideto.mydetails.model.ChangePassword
import com.brideto.model.UserProfile
import com.brideto.network.Gateways
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ProfileApi {

    @GET("/api/rest/user-notifications")
    suspend fun getUserNotifications(@Query("language") language: String) : UserNotifications

    @PUT("/api/rest/user-notifications/{notificationId}")
    suspend fun acknowledgeNotification(@Path("notificationId") notificationId: Int): Response<Unit>

    @POST("/api/rest/change-password")
    suspend fun updatePassword(
        @Body password: ChangePassword,
    ): Response<Unit>

    /**
     * The email goes in the path, and the body defaults to a fixed JSON string literal unless a
     * caller passes another.
     */
    @POST("/api/rest/change-email/{email}")
    suspend fun updateEmail(
        @Body body: String = "{\"entity\":{},\"status\":0,\"metadata\":{}}",
        @Path("email") email: String
    ): Response<Unit>

    @GET("/api/rest/user-profile")
    suspend fun getUserProfile(): UserProfile

    companion object {
        fun create(): ProfileApi = Gateways.BVA.create(ProfileApi::class.java)
    }
}

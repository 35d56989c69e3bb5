/*
 * Declares the Retrofit contract for registering and removing a device for notifications, and for
 * reading or replacing its authenticated subscription choices. Every call identifies the device by
 * the deviceId and deviceType query parameters.
 */
package com.brideto.mybva.notifications.api

import com.brideto.mybva.notifications.model.SubscriptionRequest
import com.brideto.mybva.notifications.model.SubscriptionResponse
import com.brideto.network.Gateways
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationsApi {

    /**
     * Returning Response<Unit> means Retrofit does not throw on a non-2xx status, so callers must
     * check the status code themselves.
     */
    @POST("/notification/notification/device")
    suspend fun addDevice(
        @Query("deviceId")
        deviceId: String,
        @Query("deviceType")
        deviceType: String,
    ): Response<Unit>

    @DELETE("/notification/notification/device")
    suspend fun removeDevice(
        @Query("deviceId")
        deviceId: String,
        @Query("deviceType")
        deviceType: String,
    ): Response<Unit>

    @PUT("/notification/notification/authenticated/subscription")
    suspend fun updateNotifications(
        @Body
        body: SubscriptionRequest,
        @Query("deviceId")
        deviceId: String,
        @Query("deviceType")
        deviceType: String,
    ): Response<Unit>

    /**
     * Unlike the other calls, this one returns the body directly, so a non-2xx status surfaces as
     * a thrown HttpException.
     */
    @GET("/notification/notification/authenticated/subscription/{language}")
    suspend fun getNotifications(
        @Path("language")
        language: String,
        @Query("deviceId")
        deviceId: String,
        @Query("deviceType")
        deviceType: String,
    ): SubscriptionResponse

    companion object {
        /**
         * Delegates to Gateways.SHARED to produce the implementation of this interface.
         */
        fun create(): NotificationsApi {
            return Gateways.SHARED.create(NotificationsApi::class.java)
        }
    }
}

/*
 * Retrofit declarations for the current buyer's personas, profile, settings and guest data, all
 * built from the shared gateway. Callers suspend on each call and get Gson-mapped models back.
 */
package com.brideto.mydetails.api

import com.brideto.mydetails.model.BuyerPersona
import com.brideto.mydetails.model.BuyerProfile
import com.brideto.mydetails.model.BuyerProfileUpdate
import com.brideto.mydetails.model.GuestBuyer
import com.brideto.mydetails.model.SettingsUpdate
import com.brideto.network.Gateways
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

internal interface BuyersApi {

    @GET("/buyers/personas")
    suspend fun getPersonas(): List<BuyerPersona>

    @GET("/buyers/buyers/self")
    suspend fun getProfile(): BuyerProfile

    /**
     * updateProfile and updateSettings PATCH the same path and differ only in body type, so both
     * return the full BuyerProfile.
     */
    @PATCH("/buyers/buyers/self")
    suspend fun updateProfile(
        @Body profile: BuyerProfileUpdate,
    ): BuyerProfile

    @PATCH("/buyers/buyers/self")
    suspend fun updateSettings(
        @Body settings: SettingsUpdate,
    ): BuyerProfile

    @GET("/buyers/guests/self")
    suspend fun getGuestProfileData(): GuestBuyer

    /**
     * Unlike the PATCH calls, this POST returns GuestBuyer rather than BuyerProfile.
     */
    @POST("/buyers/buyers/self/save-profile-data")
    suspend fun saveProfileData(@Body profile: BuyerProfileUpdate): GuestBuyer

    @POST("/buyers/buyers/self")
    suspend fun createProfile(@Body profile: BuyerProfileUpdate): BuyerProfile.Buyer

    companion object {
        fun create(): BuyersApi = Gateways.SHARED.create(BuyersApi::class.java)
    }
}

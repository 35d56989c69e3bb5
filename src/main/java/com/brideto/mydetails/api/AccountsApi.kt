/*
 * Retrofit declarations for the account deletion endpoints on the ACCOUNTS gateway; reading the
 * status and requesting deletion share one path, told apart only by GET versus POST.
 */
package com.brideto.mydetails.api

import com.brideto.mydetails.model.UserDeletionRequest
import com.brideto.network.Gateways
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountsApi {
    @GET("/api/rest/v2/userdeletion")
    suspend fun getStatus(): UserDeletionRequest

    @POST("/api/rest/v2/userdeletion")
    suspend fun deleteAccount(): UserDeletionRequest

    /**
     * Returns the raw Response, so a non-2xx status comes back to the caller instead of being
     * thrown.
     */
    @POST("/api/rest/v2/userdeletion/cancel")
    suspend fun recoverAccount(): Response<Unit>

    companion object {
        fun create(): AccountsApi {
            return Gateways.ACCOUNTS.create(AccountsApi::class.java)
        }
    }
}

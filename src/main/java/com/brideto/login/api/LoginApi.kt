/*
 * Declares the suspend Retrofit endpoints for login, device-token update, password reset, username
 * recovery and logout, built through Gateways.BVA in create(). logIn returns its body directly, so
 * a non-2xx reply throws; the other calls return Response<Unit> for status checks.
 */
package com.brideto.login.api

import com.brideto.login.model.TokenAuthResponse
import com.brideto.login.model.TokenUpdate
import com.brideto.login.model.UserLogin
import com.brideto.model.PasswordReset
import com.brideto.network.Gateways
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface LoginApi {
    @POST("/api/rest/tokenlogin")
    suspend fun logIn(@Body userLogin: UserLogin): TokenAuthResponse

    @PUT("/api/rest/v2/updateuserdevice")
    suspend fun updateToken(@Body tokenUpdate: TokenUpdate): Response<Unit>

    @POST("/api/rest/reset-password")
    suspend fun resetPassword(@Body passwordReset: PasswordReset): Response<Unit>

    /**
     * Sends the same PasswordReset body as resetPassword; only the path differs.
     */
    @POST("/api/rest/forgot-username")
    suspend fun forgotUsername(@Body passwordReset: PasswordReset): Response<Unit>

    /**
     * Posts an empty string body by default.
     */
    @POST("/api/rest/ext123/logout")
    suspend fun logOut(@Body emptyBody: String = ""): Response<Unit>

    companion object {
        fun create(): LoginApi = Gateways.BVA.create(LoginApi::class.java)
    }
}

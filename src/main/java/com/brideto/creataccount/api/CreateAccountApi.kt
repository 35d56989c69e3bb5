/*
 * Declares the registration endpoints as a Retrofit interface whose instance is built by create()
 * from Gateways.BVA. Every method is a suspend function and must be called from a coroutine.
 */
package com.brideto.creataccount.api

import com.brideto.creataccount.model.SmsCode
import com.brideto.creataccount.model.UserRegistration
import com.brideto.creataccount.model.VatValidation
import com.brideto.network.Gateways

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CreateAccountApi {

    companion object {
        fun create(): CreateAccountApi {
            return Gateways.BVA.create(CreateAccountApi::class.java)
        }
    }

    /**
     * The email is placed in a path segment, and Retrofit URL-encodes path values by default.
     */
    @GET("/api/rest/ext123/userregistration/checkEmail/{email}")
    suspend fun checkEmail(
        @Path("email") email: String
    ): ResponseBody

    /**
     * The arguments fill the path in the order phone, code, token, and the raw body is returned
     * for the caller to read.
     */
    @GET("/api/rest/ext123/userregistration/checkSMSCode/{phone}/{code}/{token}")
    suspend fun checkSmsCode(
        @Path("phone") phone: String,
        @Path("code") code: String,
        @Path("token") token: String
    ): ResponseBody

    @GET("/api/rest/ext123/userregistration/isVatValid/{vatNumber}")
    suspend fun checkVatValid(
        @Path("vatNumber") vatNumber: String
    ): VatValidation

    @GET("/api/rest/ext123/userregistration/sendSMSCode/{phone}")
    suspend fun sendSmsCode(
        @Path("phone") phone: String
    ): SmsCode

    /**
     * The registration is sent as the JSON body, and the response is parsed back into a
     * UserRegistration.
     */
    @POST("/api/rest/ext123/userregistration")
    suspend fun registerUser(
        @Body userRegistration: UserRegistration
    ): UserRegistration
}

/*
 * Declares the Retrofit calls for SMS phone verification, phone verification tickets and CIN
 * checks, all built on the shared gateway by create(). An SMS code is sent first, then confirmed
 * with checkSmsCode under a verification id path segment.
 */
package com.brideto.createaccount.api

import com.brideto.createaccount.extensions.CinVerificationRequest
import com.brideto.createaccount.model.ConfirmationResult
import com.brideto.createaccount.model.CreateTicketRequest
import com.brideto.createaccount.model.PhoneVerificationConfirmationRequest
import com.brideto.createaccount.model.PhoneVerificationRequest
import com.brideto.createaccount.model.VerificationRegistered
import com.brideto.network.Gateways
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface VerificationApi {

    /**
     * As a suspend call without a Response wrapper, a non-2xx reply is thrown as an HttpException
     * rather than returned.
     */
    @POST("/userverification/phone/verifications")
    suspend fun sendSmsCode(@Body request: PhoneVerificationRequest): VerificationRegistered

    @POST("/userverification/phone/verifications/{verificationId}/confirmations")
    suspend fun checkSmsCode(
        @Path("verificationId") verificationId: String,
        @Body confirmation: PhoneVerificationConfirmationRequest
    ): ConfirmationResult

    @POST("/ticketing-system-proxy-service/create-phone-verification-ticket")
    suspend fun createPhoneVerificationTicket(@Body request: CreateTicketRequest)

    /**
     * There is no leading slash here, so Retrofit resolves this path against the base URL's path.
     * Only this call returns a raw Response, so callers read the status code and error body
     * themselves.
     */
    @POST("userverification/cin/verify")
    suspend fun verifyCIN(@Body request: CinVerificationRequest): Response<String>

    companion object {

        // This holds the same path as the createPhoneVerificationTicket annotation.
        const val CREATE_PHONE_VERIFICATION_TICKET = "/ticketing-system-proxy-service/create-phone-verification-ticket"

        fun create(): VerificationApi {
            return Gateways.SHARED.create(VerificationApi::class.java)
        }
    }
}

/*
 * Attaches an HTTP Basic Authorization header, built from a fixed key id and secret, to every
 * request in the OkHttp chain.
 */
package com.brideto.mybva.communications.api

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor to add basic auth credentials to the Bloomreach API requests.
 */
class BloomreachAuthInterceptor : Interceptor {
    private val clientId = "YOUR_API_KEY_ID"
    private val secret = "YOUR_API_SECRET"

    override fun intercept(chain: Interceptor.Chain): Response {
        val auth = Credentials.basic(clientId, secret)
        // addHeader appends, so any Authorization header already on the request stays alongside
        // this one.
        val newRequest: Request = chain.request().newBuilder()
            .addHeader("Authorization", "$auth")
            .build()

        return chain.proceed(newRequest)
    }
}

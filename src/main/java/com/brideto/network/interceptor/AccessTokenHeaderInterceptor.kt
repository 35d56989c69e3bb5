/*
 * OkHttp interceptor that rebuilds each outgoing request with the credential provider's access
 * token in an accessToken header, then passes it down the chain.
 */
package com.brideto.network.interceptor

import com.brideto.providers.CredentialProvider
import okhttp3.Interceptor
import okhttp3.Response

class AccessTokenHeaderInterceptor(private val credentialProvider: CredentialProvider) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val accessToken = credentialProvider.getAccessToken()
        // Without a token the request goes on unchanged instead of failing.
        if (accessToken != null) {
            // header() replaces any accessToken value already on the request.
            builder.header("accessToken", accessToken)
        }
        return chain.proceed(builder.build())
    }
}

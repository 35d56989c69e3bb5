/*
 * Rebuilds every request with a fixed sec-websocket-protocol header and a Client header of
 * android; header() replaces any existing value instead of adding another.
 */
package com.brideto.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class AzureWebSocketHeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val builder = originalRequest.newBuilder()
        builder.header("sec-websocket-protocol", "json.reliable.webpubsub.azure.v1")
        builder.header("Client", "android")

        return chain.proceed(builder.build())
    }
}

package com.brideto.network.interceptor

import com.brideto.helpers.LocaleProviderImpl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the User-Agent, Accept-Language and Client headers to all requests.
 */
class RequestHeadersInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces existing values, so these headers override any the caller set.
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.header("User-Agent", "TWK-Mobile")
        requestBuilder.header("Accept-Language", LocaleProviderImpl.getResourcesLanguage())
        requestBuilder.header("Client", "android")

        // The phone verification ticket endpoint needs a subscription key
        if (chain.request().url.encodedPath == "/ticketing-system-proxy-service/create-phone-verification-ticket") {
            // Applied only when the encoded path matches exactly; any other path gets no key.
            requestBuilder.header("Ocp-Apim-Subscription-Key", "YOUR_SUBSCRIPTION_KEY")
        }

        return chain.proceed(requestBuilder.build())
    }
}

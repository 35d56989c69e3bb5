/*
 * OkHttp interceptor that adds an ocp-apim-subscription-key header for two exact paths, each with
 * its own key.
 */
package com.brideto.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

// Interceptor to add api key to azure endpoints
class AzureApiKeyHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // Matching is on the whole encoded path, so a query string makes no difference, but a
        // trailing slash or a longer path misses.
        if (request.url.encodedPath == "/search/lots") {
            builder.header(
                "ocp-apim-subscription-key",
                "YOUR_AZURE_SEARCH_API_KEY"
            )
        } else if (request.url.encodedPath == "/feedback-company/reviews/summary") {
            builder.header(
                "ocp-apim-subscription-key",
                "YOUR_AZURE_REVIEWS_API_KEY"
            )
        }
        // Requests to any other path pass through with no key header.
        return chain.proceed(builder.build())
    }
}

package com.brideto.network.interceptor

import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.fusionauth.FusionAuthFeatureFlag
import com.brideto.microsoft.AccessTokenProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * Attaches bearer tokens manually onto [Request]s and retries once with a refreshed token
 * when the server reports an invalid or expired token.
 */
class AccessTokenInterceptor(
    private val msalTokenProvider: AccessTokenProvider,
    private val fusionAuthTokenProvider: AccessTokenProvider
) : Interceptor {
    /**
     * Polling interval in milliseconds while the token provider is still initializing.
     */
    companion object {
        private const val INIT_DELAY = 500L
    }

    /**
     * Re-read on every access, so a change of the feature flag takes effect on the next call
     * without rebuilding the interceptor.
     */
    private val accessTokenProvider
        get() = when {
            FusionAuthFeatureFlag.useFusionAuth -> fusionAuthTokenProvider
            else -> msalTokenProvider
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Capture original request & request builder
        val originalReq = chain.request()
        val reqBuilder = originalReq.newBuilder()

        // Wait for the token provider to initialize
        while (accessTokenProvider.isInitializing) {
            // Blocks the calling OkHttp thread for as long as the provider reports it is
            // initializing, checking every 500 ms.
            Thread.sleep(INIT_DELAY)
        }

        // Use cached access token
        applyAccessToken(accessTokenProvider.accessToken, reqBuilder)

        // Proceed with request
        val origRes = chain.proceed(reqBuilder.build())

        // Check for 401 Unauthorized
        if (origRes.code == HTTP_UNAUTHORIZED) {
            // Log failure
            AnalyticsManagerImpl.logError(RuntimeException("[B2CAccessTokenInterceptor] HTTP 401"))

            // Update request with refreshed access token
            val updatedReqBuilder = originalReq.newBuilder()
            // Only one retry is made; the retried response is returned as is, even if it is
            // another 401.
            applyAccessToken(accessTokenProvider.getRefreshedAccessToken(), updatedReqBuilder)

            // Close prior response, and retry with refreshed access token
            origRes.close()
            // The first response is closed before the retry so its connection is released.
            return chain.proceed(updatedReqBuilder.build())
        }

        // GraphQL reports an invalid token in the response body instead of the status code
        if (originalReq.url.pathSegments.lastOrNull() == "graphql" &&
            origRes.peekBody(Long.MAX_VALUE).string().contains("Token is not valid or has expired")
        ) {
            // Log failure
            AnalyticsManagerImpl.logError(RuntimeException("[B2CAccessTokenInterceptor] GraphQL 401"))

            // Update request with refreshed access token
            val updatedReqBuilder = originalReq.newBuilder()
            applyAccessToken(accessTokenProvider.getRefreshedAccessToken(), updatedReqBuilder)

            // Close prior response, and retry with refreshed access token
            origRes.close()
            return chain.proceed(updatedReqBuilder.build())
        }

        return origRes
    }

    private fun applyAccessToken(token: String?, requestBuilder: Request.Builder) {
        // With no token, the request keeps whatever Authorization header it already had.
        if (token == null) return
        requestBuilder.header("Authorization", "Bearer $token")
    }

}

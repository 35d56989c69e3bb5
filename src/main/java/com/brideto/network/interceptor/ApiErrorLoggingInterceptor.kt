/*
 * Passes each request through and, only when the response has a 5xx code, reports it to
 * Crashlytics: host, path, method, request and response bodies and status go in as breadcrumbs,
 * app and session keys are set, then a non-fatal ApiException built from the code and message is
 * recorded. The response is always returned.
 */
package com.brideto.network.interceptor

import com.brideto.BVAApplication
import com.brideto.microsoft.B2CApplication
import com.brideto.preferences.LoginPreferences
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.util.Locale

object ApiErrorLoggingInterceptor : Interceptor {
    class ApiException(message: String) : RuntimeException(message)

    private const val HTTP_CODE_UNKNOWN_BASKET = 404
    private val ignored = mapOf(
        HTTP_CODE_UNKNOWN_BASKET to "/checkout/baskets"
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Any code outside 500 through 599 returns here with nothing logged.
        if (!response.isServerError()) return response

        val code = response.code
        val path = request.url.encodedPath

        // A response is skipped only when the ignore table maps this code to exactly this encoded
        // path; with no entry the lookup yields null, which never equals the path.
        val endpoint = ignored[code]
        if (endpoint == path) return response

        FirebaseCrashlytics.getInstance().run {
            // Add a breadcrumb
            log("Host: ${request.url.host}")
            log("Path: $path")
            log("Method: ${request.method}")
            //Add the request body
            log("Request Body: ${request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() }}")

            // Add the response body
            val responseBodyStr = response.peekBody(Long.MAX_VALUE).string()
            // The response body was read with peekBody, which copies it, so the caller can still
            // consume it afterwards.
            log("Response Code: $code")
            log("Response Body: $responseBodyStr")

            // Add custom keys
            setCustomKeys(
                CustomKeysAndValues.Builder().run {
                    putString("app_version", "7.22")
                    putString("app_build", "481")
                    putString("platform", "TWK")
                    putBoolean(
                        "backgrounded",
                        !BVAApplication.application.lifecycleManager.isApplicationRunning
                    )
                    putBoolean("signed_in", LoginPreferences.isUserSignedIn)
                    // A null guest result is reported as false.
                    putBoolean("guest_account", B2CApplication.isGuestAccount() ?: false)
                    build()
                }
            )

            // Record the exception
            recordException(
                ApiException(String.format(Locale.getDefault(), "HTTP %d: %s", response.code, response.message))
            )
        }

        return response
    }
}

/**
 * The range is inclusive: 500 and 599 count as server errors, 404 does not.
 */
fun Response.isServerError() = code in 500..599

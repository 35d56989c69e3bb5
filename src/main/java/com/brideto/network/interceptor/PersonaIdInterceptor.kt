package com.brideto.network.interceptor

import com.brideto.providers.CredentialProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that automatically attaches the X-Tba-Current-Persona-Id header for API requests that require it.
 */
class PersonaIdInterceptor(
    private val credentialProvider: CredentialProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        applyPersonaId(credentialProvider.personaId, requestBuilder, originalRequest)

        return chain.proceed(requestBuilder.build())
    }

    private fun applyPersonaId(personaId: String?, requestBuilder: Request.Builder, request: Request) {
        // Exact match on the encoded path, so a trailing slash or a sub-path is not excepted.
        val isException = EXCEPTIONS.contains(request.url.encodedPath)

        // The header is added only when a persona ID exists and the path is not excepted;
        // otherwise the request goes out unchanged.
        if (personaId != null && !isException) {
            requestBuilder.header("X-Tba-Current-Persona-Id", personaId)
        }
    }

    companion object {

        // Exceptions for which we do not add the X-Tba-Current-Persona-Id
        private val EXCEPTIONS = listOf("/buyers/personas")
    }
}

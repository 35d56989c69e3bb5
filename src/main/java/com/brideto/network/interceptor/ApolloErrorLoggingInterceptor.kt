/*
 * Sits in the Apollo interceptor chain and watches each response flowing back. Every response is
 * passed on unchanged; one that carries GraphQL errors is also reported to Crashlytics as a
 * non-fatal exception.
 */
package com.brideto.network.interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Reports GraphQL responses that carry errors, as [ApiErrorLoggingInterceptor] does for REST.
 */
object ApolloErrorLoggingInterceptor : ApolloInterceptor {
    /**
     * Never thrown, only recorded, so these reports have their own exception type in Crashlytics.
     */
    class ApolloErrorException(message: String) : RuntimeException(message)

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> = chain.proceed(request).onEach { response ->
        if (response.hasErrors()) {
            // The message is the operation name followed by the error messages joined with ", ",
            // for example "LotsQuery: Not found, Forbidden".
            FirebaseCrashlytics.getInstance().recordException(
                ApolloErrorException("${request.operation.name()}: ${response.errors?.joinToString { it.message }}")
            )
        }
    }
}

package com.brideto.home.api

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Operation

private const val CACHE_MAX_AGE_SECONDS = 60

/**
 * Lets the response be served from an HTTP cache for a short while.
 */
fun <D : Operation.Data> ApolloCall<D>.addCachingHeaders(): ApolloCall<D> =
    addHttpHeader("Cache-Control", "max-age=$CACHE_MAX_AGE_SECONDS")

fun <D : Operation.Data> ApolloCall<D>.addCachingHeadersConditional(useCaching: Boolean): ApolloCall<D> =
    if (useCaching) addCachingHeaders() else this

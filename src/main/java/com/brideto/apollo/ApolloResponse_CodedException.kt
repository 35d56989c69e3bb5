/*
 * Returns the response data, or throws an ApolloCodedException built from the first error.
 */
package com.brideto.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

fun <D : Operation.Data> ApolloResponse<D>.getDataOrCodedException(): D =
    if (hasErrors()) {
        throw ApolloCodedException(errors!!.first())
    } else data!!

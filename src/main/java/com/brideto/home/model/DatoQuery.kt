package com.brideto.home.model

/**
 * Request body of a GraphQL query sent to DatoApi.
 */
data class DatoQuery(
    val query: String
)

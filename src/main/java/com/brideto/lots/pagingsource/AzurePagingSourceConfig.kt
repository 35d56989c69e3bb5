/*
 * Supplies the fixed search text, base filter and facet names for every request.
 */
package com.brideto.lots.pagingsource

interface AzurePagingSourceConfig {
    val search: String
    val filter: String
    val facets: List<String>
}

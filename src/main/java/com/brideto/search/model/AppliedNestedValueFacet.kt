/*
 * Holds a facet identifier with per-parent lists of selected filter strings.
 */
package com.brideto.search.model

data class AppliedNestedValueFacet(
    val identifier: String,
    val values: List<Value>
) {
    data class Value(
        val parent: String,
        val filters: List<String>
    )
}

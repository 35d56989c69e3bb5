/*
 * Pairs a facet identifier with its list of selected string values.
 */
package com.brideto.search.model

data class AppliedValueFacet(
    val identifier: String,
    val values: List<String>
)

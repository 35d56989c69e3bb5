/*
 * Pairs a facet identifier with a minimum and maximum Long bound.
 */
package com.brideto.search.model

data class AppliedRangeFacet(
    val identifier: String,
    val min: Long,
    val max: Long
)

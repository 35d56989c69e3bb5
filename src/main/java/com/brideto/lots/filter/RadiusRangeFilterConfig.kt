/*
 * Bundles a looked-up place with a distance and a my-location flag.
 */
package com.brideto.lots.filter

data class RadiusRangeFilterConfig(
    val lookupItem: RadiusRangeLookupItem,
    val distance: Int,
    val myLocation: Boolean
)

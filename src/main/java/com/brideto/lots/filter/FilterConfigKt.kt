@file:JvmName("FilterConfigKt")

package com.brideto.lots.filter

/**
 * Null while the facet is inactive, whatever its current bounds.
 */
val FilterOptions.RangeFacet.startDate: Long? get() = currentMinimum.takeIf { isActive }
val FilterOptions.RangeFacet.endDate: Long? get() = currentMaximum.takeIf { isActive }

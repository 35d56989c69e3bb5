/*
 * Holds the radius choices and builds the location query for a radius filter.
 */
package com.brideto.lots.filter

val rangeItems : List<Int> = listOf(25,50,100,250)

fun RadiusRangeFilterConfig.queryString(): String {
    return "${lookupItem.city}, ${lookupItem.latitude}, ${lookupItem.longitude}, ${distance}"
}

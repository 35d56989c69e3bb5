/*
 * Closed set of filter states; MyLocation and ConfigSelected hold the same config type and differ
 * only by case.
 */
package com.brideto.lots.filter

sealed class RadiusRangeFilterState {

    data object None : RadiusRangeFilterState()

    data class MyLocation(val config: RadiusRangeFilterConfig) : RadiusRangeFilterState()

    data class ConfigSelected(val config: RadiusRangeFilterConfig) : RadiusRangeFilterState()

    data class LookUp(val results: List<RadiusRangeLookupItem>) : RadiusRangeFilterState()
}

/*
 * Exposes a facet list and active count to both header views, deriving whether value facets or the
 * "endDates" range facet are in use.
 */
package com.brideto.lots.filter

import com.brideto.auctions.AuctionsHeaderView
import com.brideto.lots.LotsHeaderView

data class FilterConfig(
    val options: List<FilterOptions>,
    override val active: Int
) : LotsHeaderView.Filter, AuctionsHeaderView.Filter {

    override val countriesActive: Boolean
        get() {
            val values = options.filterIsInstance<FilterOptions.ValueFacet>()
            // True only if some value facet has an active option.
            return if (values.isEmpty()) false else values.any { it.activeOptions > 0 }
        }

    override val datesActive: Boolean
        get() = dateRangeFacet?.isActive ?: false

    val dateRangeFacet: FilterOptions.RangeFacet?
        get() = options.filterIsInstance<FilterOptions.RangeFacet>().firstOrNull {
            // First matching range facet; none means datesActive is false.
            it.identifier == "endDates"
        }

    companion object {
        val EMPTY = FilterConfig(
            options = emptyList(),
            active = 0
        )
    }
}

/**
 * Bounds are null while the facet is inactive.
 */
val FilterOptions.RangeFacet.startDate: Long? get() = currentMinimum.takeIf { isActive }
val FilterOptions.RangeFacet.endDate: Long? get() = currentMaximum.takeIf { isActive }

/*
 * Models search filter facets as a sealed hierarchy: value facets hold checkable filters that can
 * nest a child facet, and range facets hold a current min/max window inside fixed bounds. The
 * base-class getters switch on the subtype to give one shared view of id, title, sort order,
 * active values and query string. deepCopy carries over the check and range state that data-class
 * copy leaves out, because those are body vars rather than constructor fields.
 */
package com.brideto.lots.filter

import com.brideto.R
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.PriceHelper
import com.brideto.model.Currency
import com.brideto.ui.Text
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Locale

sealed class FilterOptions {

    var needsUpdate = false

    val id get() = when (this) {
        is ValueFacet -> this.identifier
        is RangeFacet -> this.identifier
    }

    val title get() = Text.ResourceName("search_filters_header_$id")

    /**
     * Known value facets come first in this fixed order; any other id, including every range
     * facet, sorts last at 99.
     */
    val sortOrder get() = when (id) {
        ValueFacet.TYPE_CATEGORY_L1 -> 0
        ValueFacet.TYPE_BRAND -> 1
        ValueFacet.TYPE_COUNTRY -> 2
        ValueFacet.TYPE_AUCTION -> 3
        else -> 99
    }

    /**
     * Follows the first filter's nestedOptions down the chain, e.g. L1 nesting L2 nesting L3 gives
     * [L1, L2, L3]. This needs a non-empty filters list, because first() throws on an empty one.
     */
    val flattened: List<ValueFacet>?
        get() = when(this) {
            is ValueFacet -> {
                filters.first().nestedOptions?.let {
                    listOf(this) + it.flattened!!
                } ?: listOf(this)
            }
            is RangeFacet -> null
        }

    /**
     * Checked values "a" and "b" give "a,b"; the result is null instead of an empty string when
     * nothing is active.
     */
    val queryValue
        get() = activeValues.joinToString(",").takeIf { it.isNotEmpty() }

    val activeValues
        get() = when(this) {
            is ValueFacet -> filters.filter { it.isChecked }.map { it.value }
            is RangeFacet -> if (isActive) { listOf(value) } else listOf()
        }

    val activeOptions
        get() = when(this) {
            is ValueFacet -> valueOptions.filter { it.isChecked }.size
            is RangeFacet -> if (isActive) { 1 } else 0
        }

    /**
     * Only valid on a ValueFacet; calling it on a range facet throws.
     */
    val valueOptions
        get() = when (this) {
            is ValueFacet -> this.filters
            else -> throw IllegalArgumentException("options is not of type Options.Values")
        }

    fun deepCopy() = when (this) {
        is ValueFacet -> copy(
            filters = filters.map {
                // Filter.copy() keeps the same nestedOptions reference, so nested facets stay
                // shared with the source.
                it.copy().apply {
                    isChecked = it.isChecked
                    parentId = it.parentId
                }
            })
        is RangeFacet -> copy().apply {
            this.currentMinimum = this@FilterOptions.currentMinimum
            this.currentMaximum = this@FilterOptions.currentMaximum
        }
    }

    data class ValueFacet(
        val identifier: String,
        val parent: String? = null,
        val filters: List<Filter>,
        val hasNext: Boolean = false
    ) : FilterOptions() {

        /**
         * Links the facet to the facet that contains it, so root can walk up to the top-level
         * facet.
         */
        var parentFacet: ValueFacet? = null

        /**
         * Each category level points to the next one down; L3 and all other ids have no child.
         */
        val childId
            get() = when (identifier) {
                TYPE_CATEGORY_L1 -> TYPE_CATEGORY_L2
                TYPE_CATEGORY_L2 -> TYPE_CATEGORY_L3
                else -> null
            }

        val root: ValueFacet
            get() = parentFacet?.root ?: this


        data class Filter(
            val name: String,
            val value: String,
            val count: Int,
            var nestedOptions: ValueFacet? = null
        ) {
            /**
             * These are declared in the class body, so equals and copy ignore them, and deepCopy
             * sets them again by hand.
             */
            var isChecked: Boolean = false
            var parentId: String? = null

            val title
                get() = when (name) {
                    "AVAILABLE" -> Text.Resource(R.string.bidding_status_open)
                    "CLOSED" -> Text.Resource(R.string.bidding_status_closed)
                    else -> Text.Raw(name)
                }
        }

        companion object {
            const val TYPE_CATEGORY_L1 = "categoryLevel1"
            const val TYPE_CATEGORY_L2 = "categoryLevel2"
            const val TYPE_CATEGORY_L3 = "categoryLevel3"
            const val TYPE_BRAND = "brands"
            const val TYPE_AUCTION = "auctions"
            const val TYPE_COUNTRY = "countries"
        }
    }

    data class RangeFacet(
        val identifier: String,
        val min: Long,
        val max: Long
    ) : FilterOptions() {
        var currentMinimum = min
        var currentMaximum = max

        val minimum get() = min
        val maximum get() = max

        /**
         * If both bounds are equal, there is nothing to narrow.
         */
        val isApplicable get() = max > min

        val value
            get() = "$currentMinimum,$currentMaximum"

        /**
         * The range counts as active once either end has moved off its bound.
         */
        val isActive
            get() = min != currentMinimum || max != currentMaximum

        val minDisplayValue get() = displayValue(currentMinimum)

        val maxDisplayValue get() = displayValue(currentMaximum)

        val rangeDisplayValue : String
            get() {
                val min = minDisplayValue
                val max = maxDisplayValue
                // Shows a single value when both ends format to the same text.
                return if (min == max) {
                    min
                } else {
                    String.format(Locale.getDefault(), "%s - %s", min, max)
                }
            }

        private fun displayValue(value: Long) = when(identifier) {
            // Amounts are in cents, and Long division truncates before formatting, e.g. 12345
            // shows as 123 EUR. End dates are epoch seconds read as UTC.
            TYPE_AMOUNT -> PriceHelper.getFormattedIntegerCurrency(BigDecimal(value / 100), Currency.EUR)
            TYPE_END_DATES -> DateTimeHelper.getDateString(LocalDateTime.ofEpochSecond(value, 0, ZoneOffset.UTC))
            else -> value.toString()
        }

        companion object {
            const val TYPE_YEAR_BUILT = "yearsBuilt"
            const val TYPE_END_DATES = "endDates"
            const val TYPE_AMOUNT = "amounts"
        }
    }
}

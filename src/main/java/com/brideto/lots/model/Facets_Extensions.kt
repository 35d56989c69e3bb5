package com.brideto.lots.model

import com.brideto.fragment.Facets
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.filter.FilterOptions.RangeFacet
import com.brideto.lots.filter.FilterOptions.ValueFacet
import com.brideto.search.model.AppliedRangeFacet
import com.brideto.search.model.AppliedValueFacet
import com.brideto.search.model.SearchFacetsResponse
import com.brideto.type.AllAuctionsFacet
import com.brideto.type.AllAuctionsFacetName
import com.brideto.type.AuctionValueFacetInput
import com.brideto.type.AuctionValueFacetName
import com.brideto.type.BiddingStatus
import com.brideto.type.GroupFacetsInput
import com.brideto.type.GroupRangeFacetInput
import com.brideto.type.GroupRangeFacetName
import com.brideto.type.GroupValueFacetInput
import com.brideto.type.GroupValueFacetName
import com.brideto.type.LotValueFacetInput
import com.brideto.type.LotValueFacetName
import com.brideto.type.LotsByAuctionFacetName
import com.brideto.type.LotsByAuctionValueFacetInput
import com.brideto.type.LotsByCategoryIdsFacet
import com.brideto.type.LotsByCategoryIdsFacetName

//region UI State Handling

/**
 * Sets the [ValueFacet.isChecked] value on all [FilterOptions.ValueFacet] items passed as the
 * [FilterOptions] by comparing the response to a query of the same facet.
 */
fun List<ValueFacet>.applyValueState(appliedValueFacets: List<AppliedValueFacet>) =
    forEach { facet ->
        facet.filters.forEach { filter ->
            filter.isChecked = appliedValueFacets.firstOrNull { it.identifier == facet.identifier }
                ?.values?.contains(filter.value) ?: false
        }
    }

/**
 * An applied range sets the current bounds; without one, the current bounds reset to the facet's
 * full minimum and maximum.
 */
fun List<RangeFacet>.applyRangeState(appliedRangeFacets: List<AppliedRangeFacet>) =
    forEach { facet ->
        appliedRangeFacets.firstOrNull { it.identifier == facet.identifier }?.let {
            facet.currentMaximum = it.max
            facet.currentMinimum = it.min
        } ?: run {
            facet.currentMinimum = facet.minimum
            facet.currentMaximum = facet.maximum
        }
    }

//endregion

//region Facet Inputs for Queries

/**
 * Generates all filters for any [ValueFacet] queries based on the provided [List] of [FilterOptions]
 * that are currently active.
 *
 * This will map out all [FilterOptions.ValueFacet] that are active and automatically adds in any
 * [ValueFacet.nestedOptions] into the queries.
 *
 * A transformed [List] is returned, calling the [transform] method to convert to a specific
 * Apollo GraphQL [T] suited to the query being run.
 */
fun <T> List<FilterOptions>?.toValueFacetInputs(
    transform: (identifier: String, filters: List<String>) -> T
): List<T> {
    // Keyed by facet id, so a later facet with the same id replaces an earlier one; insertion
    // order sets the output order.
    val queryFilters = mutableMapOf<String, List<String>>()
    this?.filterIsInstance<ValueFacet>()?.forEach {
        // First, run through any nested options of the facet, adding in all active
        var nestedInput = it.filters.firstOrNull()?.nestedOptions
        // Nested levels are only walked while the outer facet has a query value, and each level's
        // first filter, if any, holds the next nesting.
        while (nestedInput != null && it.queryValue != null) {
            // this nested option has a value set - add it in!
            val nestedFilters = nestedInput.activeValues
            // Levels with no active values are left out, so no empty filter list is sent.
            if (nestedFilters.isNotEmpty()) {
                queryFilters[nestedInput.id] = nestedFilters
            }
            // Move on to the next nested level
            nestedInput = nestedInput.filters.firstOrNull()?.nestedOptions
        }

        // Finally add in this exact facet
        val filters = it.activeValues
        if (filters.isNotEmpty()) {
            queryFilters[it.id] = filters
        }
    }
    return queryFilters.map {
        // Return a list of the transformed inputs
        transform.invoke(it.key, it.value)
    }
}

/**
 * Generates all filters for any [RangeFacet] queries based on the provided [List] of [FilterOptions]
 * that are currently active.
 *
 * A transformed [List] is returned, calling the [transform] method to convert to a specific
 * Apollo GraphQL [T] suited to the query being run.
 */
fun <T> List<FilterOptions>?.toRangeFacetInputs(
    transform: (identifier: String, min: Long, max: Long) -> T
): List<T> =
    this?.filterIsInstance<RangeFacet>()?.filter { it.isActive }?.let {
        // Only active range facets are sent, using their current bounds rather than the full
        // range.
        it.map { rangeFacet ->
            transform.invoke(rangeFacet.id, rangeFacet.currentMinimum, rangeFacet.currentMaximum)
        }
    } ?: listOf()

/**
 * A null list always yields an empty result, even when optimised.
 */
fun <T> List<FilterOptions>?.toRequestedValueFacetInputs(
    modified: FilterOptions?, optimised: Boolean, transform: (identifier: String) -> T
): List<T> = when {
    this == null -> listOf<T>()
    // When optimised and the modified option is a ValueFacet, only one facet is requested: its
    // child once any filter is checked and a child exists, otherwise the facet itself. If the
    // option is null or not a ValueFacet, this falls through to the full list below.
    optimised -> (modified as? ValueFacet)?.let {
        if (it.filters.any { filter -> filter.isChecked }) {
            it.childId?.let { childId -> mutableListOf(transform.invoke(childId)) }
                ?: mutableListOf(transform.invoke(it.identifier))
        } else mutableListOf(transform.invoke(it.identifier))
    } ?: run {
        mutableListOf<T>().apply {
            // Every value facet is requested, plus its child only when it has a query value, plus
            // each nested child whose level has its own query value.
            this@toRequestedValueFacetInputs.filterIsInstance<ValueFacet>().forEach { filter ->
                add(transform.invoke(filter.id))
                filter.childId?.let { childId ->
                    if (filter.queryValue != null) add(transform.invoke(childId))
                }
                var nestedInput = filter.filters.first().nestedOptions
                while (nestedInput != null && filter.queryValue != null) {
                    // this nested option has a value set - add it in!
                    nestedInput.childId?.let {
                        if (nestedInput?.queryValue != null) add(transform.invoke(it))
                    }
                    // Move on to the next nested level
                    nestedInput = nestedInput.filters.first().nestedOptions
                }
            }
        }
    }
    else -> {
        mutableListOf<T>().apply {
            this@toRequestedValueFacetInputs.filterIsInstance<ValueFacet>().forEach { filter ->
                add(transform.invoke(filter.id))
                filter.childId?.let { childId ->
                    if (filter.queryValue != null) add(transform.invoke(childId))
                }
                var nestedInput = filter.filters.firstOrNull()?.nestedOptions
                while (nestedInput != null && filter.queryValue != null) {
                    // this nested option has a value set - add it in!
                    nestedInput?.childId?.let {
                        if (nestedInput?.queryValue != null) add(transform.invoke(it))
                    }
                    // Move on to the next nested level
                    nestedInput = nestedInput?.filters?.firstOrNull()?.nestedOptions
                }
            }
        }
    }
}

/**
 * All range facets are requested, active or not.
 */
fun <T> List<FilterOptions>?.toRequestedRangeFacetInputs(
    transform: (identifier: String) -> T
): List<T> = this?.filterIsInstance<RangeFacet>()?.map {
    transform.invoke(it.id)
} ?: listOf()

//endregion

/**
 * Converts a [Facets] fragment object into our
 * common [SearchFacetsResponse].
 */
fun Facets.toSearchFacets() = SearchFacetsResponse(
    valueFacets = valueFacets.map { valueFacet ->
        ValueFacet(valueFacet.identifier.rawValue, filters = valueFacet.filters.map {
            ValueFacet.Filter(
                name = it.name, value = it.value, count = it.count.toInt()
            )
        })
    },
    rangeFacets = rangeFacets.map { rangeFacet ->
        RangeFacet(
            identifier = rangeFacet.identifier.rawValue,
            max = rangeFacet.max,
            min = rangeFacet.min
        )
    },
    appliedRangeFacets = appliedRangeFacets.map { appliedRangeFacet ->
        AppliedRangeFacet(
            identifier = appliedRangeFacet.identifier.rawValue,
            max = appliedRangeFacet.max,
            min = appliedRangeFacet.min
        )
    },
    appliedValueFacets = appliedValueFacets.map { appliedValueFacet ->
        AppliedValueFacet(
            identifier = appliedValueFacet.identifier.rawValue,
            values = appliedValueFacet.filters
        )
    },
    appliedNestedValueFacets = emptyList()
)


//region Facet Inputs to Apollo GraphQL Queries

fun List<LotValueFacetInput>.toLotsByAuctionFacets() = map {

    // Only these six names map across; any other identifier throws IllegalArgumentException and
    // fails the whole list.
    LotsByAuctionValueFacetInput(
        identifier = when (it.identifier) {
            LotValueFacetName.categoryLevel1 -> LotsByAuctionFacetName.categoryLevel1
            LotValueFacetName.categoryLevel2 -> LotsByAuctionFacetName.categoryLevel2
            LotValueFacetName.categoryLevel3 -> LotsByAuctionFacetName.categoryLevel3
            LotValueFacetName.countries -> LotsByAuctionFacetName.countries
            LotValueFacetName.brands -> LotsByAuctionFacetName.brands
            LotValueFacetName.status -> LotsByAuctionFacetName.status
            else -> throw IllegalArgumentException(
                "Unknown value $this cannot be converted to LotsByAuctionFacetName"
            )
        },
        values = it.filters
    )
}

/**
 * Unlike the auction mapping, categoryLevel1 and status are not accepted here, while auctions is;
 * anything unlisted throws.
 */
fun List<LotValueFacetInput>.toLotsByCategoryIdsFacets() = map {

    LotsByCategoryIdsFacet(
        identifier = when (it.identifier) {
            LotValueFacetName.auctions -> LotsByCategoryIdsFacetName.auctions
            LotValueFacetName.categoryLevel2 -> LotsByCategoryIdsFacetName.categoryLevel2
            LotValueFacetName.categoryLevel3 -> LotsByCategoryIdsFacetName.categoryLevel3
            LotValueFacetName.countries -> LotsByCategoryIdsFacetName.countries
            LotValueFacetName.brands -> LotsByCategoryIdsFacetName.brands
            else -> throw IllegalArgumentException(
                "Unknown value ${it.identifier} cannot be converted to LotsByCategoryIdsFacetName"
            )
        }, values = it.filters
    )
}

/**
 * A null list gives empty range and value facets. Each facet id is passed to valueOf, so ids must
 * match the enum constant names.
 */
fun List<FilterOptions>?.toGroupFacetsInput(
    biddingStatus: BiddingStatus, locale: String
) = GroupFacetsInput(
    biddingStatuses = listOf(biddingStatus), locale = locale, rangeFacetInputs =
        toRangeFacetInputs { identifier, min, max ->
            GroupRangeFacetInput(
                identifier = GroupRangeFacetName.valueOf(identifier), max = max, min = min
            )
        }, valueFacetInputs = toValueFacetInputs { identifier, filters ->
        GroupValueFacetInput(
            filters = filters, identifier = GroupValueFacetName.valueOf(identifier)
        )
    }
)

/**
 * Only countries is supported; any other identifier throws.
 */
fun List<AuctionValueFacetInput>.toAllAuctionsFacets() = map {

    AllAuctionsFacet(
        identifier = when (it.identifier) {
            AuctionValueFacetName.countries -> AllAuctionsFacetName.countries
            else -> throw IllegalArgumentException(
                "Unknown value $this cannot be converted to AuctionValueFacetName"
            )
        }, values = it.filters
    )
}

//endregion

package com.brideto.lots.sort

/**
 * Configuration for sort settings.
 *
 * This data class holds the default sort option and all available sort options.
 *
 * @property default The default sort option
 * @property all List of all available sort options
 */
data class SortSettings(
    val default: LotSortOption,
    val all: List<LotSortOption>,
)

package com.brideto.lots.sort

/**
 * Configuration for a sort selector.
 *
 * This data class holds the list of available sort options, the current selection
 * and the callback for handling selection changes.
 *
 * @property options List of available sort options
 * @property selectedOption Currently selected sort option
 * @property onSelected Callback invoked when a sort option is selected
 */
data class SortConfig(
    val options: List<LotSortOption>,
    val selectedOption: LotSortOption,
    val onSelected: (LotSortOption) -> Unit,
)

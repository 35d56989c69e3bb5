/*
 * Pairs a display title with the filter options listed under it.
 */
package com.brideto.lots.model

import com.brideto.lots.filter.FilterOption
import com.brideto.ui.Text

data class AzureFilterOptions(
    val title: Text,
    val options: List<FilterOption>
)

package com.brideto.lots.model

import com.brideto.lots.filter.FilterOption
import com.brideto.lots.filter.FilterOptions
import com.brideto.ui.Text

/**
 * Equality compares the title and the full option list.
 */
data class AzureFilterOptions(
    override val title: Text,
    override val options: List<FilterOption>
) : FilterOptions

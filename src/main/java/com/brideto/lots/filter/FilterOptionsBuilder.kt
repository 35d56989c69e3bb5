/*
 * Turns search facets into titled groups of filter options.
 */
package com.brideto.lots.filter

import com.brideto.lots.model.AzureFilterOptions
import com.brideto.lots.model.Facets

interface FilterOptionsBuilder {

    fun buildOptions(facets: Facets): List<AzureFilterOptions>

}

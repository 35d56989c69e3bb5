/*
 * Serves paged lots and the matching filter facets from one shared, replaceable paging source.
 * Each paging source the pager builds is published into source, so facets follows the newest
 * source's facet data and turns it into filter groups. apply stores new filters and sort, then
 * invalidates the current source, which makes the pager build a fresh one that reads those values.
 * Facet items are marked checked when they appear in the active filter set.
 */
package com.brideto.lots.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.liveData

import com.brideto.R
import com.brideto.lots.api.AzureLotsApi
import com.brideto.lots.filter.FilterOption
import com.brideto.lots.filter.FilterOptionsBuilder
import com.brideto.lots.model.AzureFilterOptions
import com.brideto.lots.model.AzureLot
import com.brideto.lots.model.Facets
import com.brideto.lots.pagingsource.AzureLotsPagingSource
import com.brideto.lots.pagingsource.AzurePagingSourceConfig
import com.brideto.lots.sort.AzureLotSortOption
import com.brideto.paging.AzureApiConfig
import com.brideto.ui.Text

class AzureLotsRepository(
    private val api: AzureLotsApi,
    var sort: AzureLotSortOption,
    private val pagingConfigFactory: () -> AzurePagingSourceConfig,
    private val filterOptionsBuilder: FilterOptionsBuilder
) {

    /**
     * Null means unfiltered; apply never stores an empty set, so sources and the checked-state
     * logic see either null or at least one option.
     */
    private var filters: Set<FilterOption>? = null

    private val source = MutableLiveData<AzureLotsPagingSource>()

    val lots: LiveData<PagingData<AzureLot>>
        get() {
            val config = AzureApiConfig

            // Each read builds a separate Pager with its own sources, so two reads give two
            // independent streams.
            return Pager(config.pagingConfig, config.firstKey) { createPagingSource() }.liveData
        }

    val facets = source.switchMap { it.facets }.map {
        compileFilterConfig(it)
    }

    fun apply(filters: Set<FilterOption>?, sort: AzureLotSortOption?) {
        // An empty selection means no filtering at all
        this.filters = filters?.takeIf { it.isNotEmpty() }

        // A null sort keeps the current one.
        sort?.let { this.sort = it }

        // Before any source exists this does nothing, but the first source still reads the new
        // filters and sort when it is created.
        source.value?.invalidate()
    }

    private fun createPagingSource(): AzureLotsPagingSource {
        return AzureLotsPagingSource(
            AzureApiConfig,
            pagingConfigFactory(),
            filters,
            sort,
            api
        ).also {
            // postValue may be called from any thread; once delivered, the facets switchMap moves
            // to this source's facets.
            source.postValue(it)
        }
    }

    private fun compileFilterConfig(facets: Facets?): List<AzureFilterOptions> {
        if (facets == null) {
            return emptyList()
        }

        // Every checked flag is rewritten on each call, so items reflect the current filters; with
        // null filters nothing is checked.
        var categorySelected = false

        facets.mainCategoryNL.forEach {
            it.isMainCategory = true
            it.parentId = Facets::mainCategoryNL.name
            it.isChecked = filters?.contains(it) ?: false

            if (it.isChecked) {
                categorySelected = true
            }
        }

        facets.subCategoryNL.forEach {
            it.parentId = Facets::subCategoryNL.name
            it.isChecked = filters?.contains(it) ?: false
        }

        facets.lotBrand.forEach {
            it.parentId = Facets::lotBrand.name
            it.isChecked = filters?.contains(it) ?: false
        }

        facets.lotConditionNL.forEach {
            it.parentId = Facets::lotConditionNL.name
            it.isChecked = filters?.contains(it) ?: false
        }

        facets.locationCountryNL?.forEach {
            it.parentId = Facets::locationCountryNL.name
            it.isChecked = filters?.contains(it) ?: false
        }

        facets.locationCity?.forEach {
            it.parentId = Facets::locationCity.name
            it.isChecked = filters?.contains(it) ?: false
        }

        facets.saleTitleNL?.forEach {
            it.parentId = Facets::saleTitleNL.name
            it.isChecked = filters?.contains(it) ?: false
        }

        // With a main category checked, the top group takes that category's value as its title and
        // offers the subcategories; otherwise it offers the main categories under the generic
        // header.
        val primary = if (categorySelected) {
            val name = facets.mainCategoryNL.firstOrNull { it.isChecked }?.value ?: "Unknown"
            AzureFilterOptions(Text.Raw(name), facets.subCategoryNL)
        } else {
            AzureFilterOptions(
                Text.Resource(R.string.search_filters_header_lottopcategory),
                facets.mainCategoryNL
            )
        }

        // The builder's result is copied so the primary group can be inserted first without
        // changing the list the builder returned.
        return ArrayList(filterOptionsBuilder.buildOptions(facets)).also {
            it.add(0, primary)
        }
    }

}

/*
 * Turns a list of search filters into a sectioned list of filter controls: an end-date facet, a
 * sort selector, a location radius block, a checkbox section of value facets, and one section for
 * each other applicable range facet. Assigning `filters` rebuilds `sections`, and the observer on
 * `sections` refreshes the whole list. Each row's layout comes from its section type and facet
 * identifier, and `onBindItem` switches on that same layout id to choose the setup helper, which
 * reports user changes through the constructor callbacks. The radius row is instead redrawn from
 * `radiusStateFlow` by a coroutine tied to `lifecycleOwner`, and `radiusJob` holds the latest one.
 */
package com.brideto.lots.filter

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brideto.R
import com.brideto.databinding.ItemFacetCheckboxBinding
import com.brideto.databinding.ItemFacetDateBinding
import com.brideto.databinding.ItemFacetRangeBinding
import com.brideto.databinding.ItemFacetSelectorBinding
import com.brideto.databinding.ItemFilterRadiusRangeBinding
import com.brideto.databinding.ItemSectionHeaderBinding
import com.brideto.lots.sort.LotSortOption
import com.brideto.lots.sort.SortConfig
import com.brideto.ui.Text
import com.velvira.component.android.adapter.SectionedDataBoundAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

/**
 * A null `sortConfig` leaves out the sort section and a false `radiusFilterEnabled` leaves out the
 * location section. The other callbacks are only passed on to the row bindings.
 */
internal class FiltersAdapter(
    private val fragmentManager: FragmentManager,
    private val sortConfig: SortConfig?,
    private val onValueFilterClick: (FilterOptions) -> Unit,
    private val onRangeChanged: (FilterOptions) -> Unit,
    private val radiusFilterEnabled: Boolean,
    private val onRadiusCitiesDropDownTextChange: (text: String) -> Unit,
    private val onRadiusCitiesDropDownItemSelect: (item: RadiusRangeLookupItem, distance: Int) -> Unit,
    private val onRadiusRangeDistanceChange: (distance: Int) -> Unit,
    private val onClearRadiusFilter: () -> Unit,
    private val onUseMyLocation: (locationPermitted: Boolean) -> Unit,
    private val radiusStateFlow: SharedFlow<RadiusRangeFilterState>,
    private val lifecycleOwner: LifecycleOwner
) : SectionedDataBoundAdapter<ItemSectionHeaderBinding, ViewDataBinding>(R.layout.item_section_header) {


    private val radiusSearchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Empty text, such as a cleared field, is not forwarded, so the city lookup only runs for
        // non-empty input.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s.toString()
            if (text.isNotEmpty()) {
                onRadiusCitiesDropDownTextChange(text)
            }
        }

        override fun afterTextChanged(s: Editable?) {}

    }

    /**
     * Pairs a header title with its rows. A Facet has one row per filter, while Selector and
     * Radius always have exactly one row each.
     */
    data class Section(val title: Text, val type: Type) {
        sealed interface Type {
            data class Facet(val rows: List<FilterOptions>) : Type

            /**
             * `getSelectedSortOption` reads the current choice back from `selected`.
             */
            data class Selector(var selected: TitleOption?, val options: List<TitleOption>) : Type

            data object Radius : Type
        }
    }

    /**
     * Range facets that are not applicable are dropped. For example, with an applicable "endDates"
     * range, an applicable price range, two value facets, a sort config and radius enabled, the
     * order is end dates, sort, location, a "filters" section with 2 checkbox rows, then price.
     */
    var filters: List<FilterOptions> by Delegates.observable(emptyList()) { _, _, newFilters ->
        val rangeFacets = newFilters.filterIsInstance<FilterOptions.RangeFacet>()
        val applicableRangeFacets = rangeFacets.filter { it.isApplicable }

        val endDatesRangeFacet = applicableRangeFacets.find { it.identifier == "endDates" }
        val endDateSection = endDatesRangeFacet?.let { Section(it.title, Section.Type.Facet(listOf(it))) }
        val sortSection = sortConfig?.let {
            Section(
                Text.Resource(R.string.sort_title),
                Section.Type.Selector(it.selectedOption, it.options)
            )
        }

        // Add radius filter section
        val radiusSection = if (radiusFilterEnabled) {
            Section(Text.Resource(R.string.location_title), Section.Type.Radius)
        } else null

        // With no filters, only the sort and location sections can remain, so an empty list with
        // both disabled gives zero sections.
        if (newFilters.isEmpty()) {
            sections = listOfNotNull(sortSection, radiusSection)
            notifyDataSetChanged()
            return@observable
        }

        val valueFacets = newFilters.filterIsInstance<FilterOptions.ValueFacet>()
        // takeIf leaves out the header entirely when there are no value facets, instead of showing
        // an empty section.
        val valueFacetSection = Section(
            Text.Resource(R.string.filters_button),
            Section.Type.Facet(valueFacets)
        ).takeIf { valueFacets.isNotEmpty() }

        // Compared by data-class equality, so only the end-date facet already placed first is
        // excluded here.
        val otherRangeFacetSections = applicableRangeFacets
            .filter { it != endDatesRangeFacet }
            .map { Section(it.title, Section.Type.Facet(listOf(it))) }

        sections = listOfNotNull(
            endDateSection,
            sortSection,
            radiusSection,  // Add radius section
            valueFacetSection
        ) + otherRangeFacetSections
    }

    /**
     * Refreshes on every assignment, even when the new list equals the old one.
     */
    private var sections: List<Section> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getSectionCount(): Int = sections.size

    /**
     * Returns the first selector whose selection is a LotSortOption, or null when there is no sort
     * section.
     */
    fun getSelectedSortOption(): LotSortOption? =
        sections.mapNotNull { it.type as? Section.Type.Selector }
            .firstOrNull { it.selected is LotSortOption }
            ?.selected as? LotSortOption

    override fun getItemCount(section: Int): Int = when (val type = sections[section].type) {
        is Section.Type.Facet -> type.rows.size
        is Section.Type.Selector -> 1  // Only one selector row
        is Section.Type.Radius -> 1  // Only one radius section row
    }

    /**
     * Holds the collector that keeps the radius row in sync with `radiusStateFlow`.
     */
    private var radiusJob: Job? = null

    override fun onBindItem(binding: ViewDataBinding, section: Int, row: Int) {
        when (getItemLayoutId(section, row)) {

            R.layout.item_facet_checkbox -> {
                val filter = (sections[section].type as Section.Type.Facet).rows[row]
                (binding as ItemFacetCheckboxBinding).setupWithFilterOptions(filter, onValueFilterClick)
            }

            R.layout.item_facet_date -> (binding as ItemFacetDateBinding).setupWithFilterOptions(
                fragmentManager,
                (sections[section].type as Section.Type.Facet).rows[row],
                onRangeChanged
            )

            R.layout.item_facet_range -> (binding as ItemFacetRangeBinding).setupWithFilterOptions(
                (sections[section].type as Section.Type.Facet).rows[row],
                onRangeChanged
            )

            R.layout.item_facet_selector -> {
                val type = requireNotNull(sections[section].type as? Section.Type.Selector)
                (binding as ItemFacetSelectorBinding).setupWithSelector(type)
            }

            R.layout.item_filter_radius_range -> {
                // Cancelling before launching keeps one collector at a time, so a rebind does not
                // leave an older coroutine also binding states. The new collector rebinds the row
                // on every emitted state and stops when cancelled or when the lifecycle scope
                // ends.
                radiusJob?.cancel()
                radiusJob = lifecycleOwner.lifecycleScope.launch {
                    radiusStateFlow.collect { radiusFilterState ->
                        Log.d("filters_dev", "adapter is binding radius filter with : $radiusFilterState")
                        (binding as ItemFilterRadiusRangeBinding).bind(
                            state = radiusFilterState,
                            textChangeListener = radiusSearchTextWatcher,
                            onCitySelect = onRadiusCitiesDropDownItemSelect,
                            onRadiusRangeDistanceChange = onRadiusRangeDistanceChange,
                            onClearClick = onClearRadiusFilter,
                            onUseMyLocation = onUseMyLocation
                        )
                    }
                }
            }

            else -> error("Unknown view type for row $row, section $section")
        }
    }

    /**
     * The ids returned here must match the branches in `onBindItem`, because any other id hits its
     * `error` branch. Range facets with identifier "endDates" get the date layout and all other
     * range facets get the range layout.
     */
    override fun getItemLayoutId(section: Int, row: Int): Int = when (val type = sections[section].type) {
        is Section.Type.Facet -> when (val filter = type.rows[row]) {
            is FilterOptions.RangeFacet -> if (filter.identifier == "endDates") R.layout.item_facet_date else R.layout.item_facet_range
            is FilterOptions.ValueFacet -> R.layout.item_facet_checkbox
        }

        is Section.Type.Selector -> R.layout.item_facet_selector
        is Section.Type.Radius -> R.layout.item_filter_radius_range
    }

    override fun onBindSectionHeader(binding: ItemSectionHeaderBinding, section: Int) {
        // The section title is handed to the header binding as a Text value, which can be either a
        // resource or a facet title.
        binding.title = sections[section].title
    }
}

/*
 * Shows paged lots, sorted by closing time, for the category selected in the activity-scoped
 * CategoriesViewModel. Navigation arguments supply the level, facet overrides and an optional
 * end-date window. Each Lots state resets the list repository, and because the paging config is
 * built lazily, the rebuilt source reads the new selection.
 */
package com.brideto.categories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.categories.api.LotsByCategoriesGraphImpl
import com.brideto.categories.pagingsource.LotsByCategoriesPagingSourceConfig
import com.brideto.categories.repository.CategoryLotsRepository
import com.brideto.fragments.FragmentRefresh
import com.brideto.home.model.Category
import com.brideto.lots.LotsListFragment
import com.brideto.lots.LotsRepository
import com.brideto.lots.api.FacetsGraphImpl
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.sort.LotSortOption
import com.brideto.lots.sort.SortSettings

class CategoryLotsFragment : LotsListFragment(), FragmentRefresh {
    private val activityViewModel: CategoriesViewModel by activityViewModels()
    private val args: CategoryLotsFragmentArgs by navArgs()

    override val lotDetailsTrackingSource: LotDetailsTrackingSource
        get() = LotDetailsTrackingSource.LOT

    /**
     * Null unless the shared state is Lots; the paging config then sends an empty id list.
     */
    private val selectedCategory: Category?
        get() = (activityViewModel.state.value as? CategoriesViewModel.State.Lots)?.selected

    /**
     * A getter, so each access builds a new repository; its config lambda reads selectedCategory
     * and the filters only when it runs.
     */
    override val repository: LotsRepository
        get() = CategoryLotsRepository(
            sort = LotSortOption.ClosingTime(true),
            facetsGraph = FacetsGraphImpl(),
            lotsByCategoriesGraph = LotsByCategoriesGraphImpl(),
            pagingConfigFactory = {
                LotsByCategoriesPagingSourceConfig(
                    categoryIds = selectedCategory?.identifiers ?: emptyList(),
                    level = args.level,
                    parentCategoryId = args.level.facetsIdOverride,
                    parentLevel = args.level.facetsLevelOverride,
                    initialFilters = createInitialFilters()
                )
            },
        )

    override val sortSettings: SortSettings
        get() = SortSettings(
            default = LotSortOption.ClosingTime(true),
            all = LotSortOption.getAll(),
        )

    override val analyticsPrefix: String
        get() = "category_lots"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData redelivers the current value when the observer starts, so an existing Lots
        // state also triggers a reset.
        activityViewModel.state.observe(viewLifecycleOwner) {
            if (it is CategoriesViewModel.State.Lots) {
                viewModel.resetRepository()
            }
        }
        val initialFilters = createInitialFilters()
        // Filters are pushed only when both bounds were passed.
        if (initialFilters.isNotEmpty()) {
            viewModel.invalidateFilters(overrideFilters = initialFilters)
        }
    }

    /**
     * allItems is ignored; every refresh reloads the repository.
     */
    override fun refreshData(allItems: Boolean) {
        viewModel.refreshRepository()
    }

    /**
     * Example: filterFrom=100, filterTo=200 gives one endDates facet spanning 0..Long.MAX_VALUE
     * with the window 100..200; either bound at -1 gives an empty list.
     */
    private fun createInitialFilters(): List<FilterOptions> {
        // -1 marks an unset filter bound
        return listOfNotNull(
            args.takeIf { it.filterFrom != -1L && it.filterTo != -1L }?.let {
                FilterOptions.RangeFacet(
                    identifier = "endDates",
                    min = 0L,
                    max = Long.MAX_VALUE,
                ).apply {
                    currentMinimum = it.filterFrom
                    currentMaximum = it.filterTo
                }
            },
        )
    }

}

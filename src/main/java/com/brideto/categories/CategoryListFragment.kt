/*
 * Shows a grid of categories for one category level and passes taps to an activity-scoped
 * CategoriesViewModel. A per-fragment CategoryListViewModel, built for the subclass's level,
 * publishes Loading or Loaded state. The fragment observes that state to fill the adapter and
 * toggle the refresh spinner. Tapping a category forwards it with the loaded list, while the
 * see-all button selects the Level2 parent's Level1 category with all set. Subclasses supply only
 * the level, and Level3 makes view creation throw.
 */
package com.brideto.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brideto.R
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.databinding.FragmentCategoriesAllBinding
import com.brideto.fragments.FragmentRefresh
import com.brideto.fragments.logEvent
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.home.api.CategoriesGraphImpl
import com.brideto.home.model.Category
import com.brideto.home.repository.CategoriesRepositoryImpl
import com.brideto.ui.NpaGridLayoutManager
import com.brideto.ui.SpacingGridDecoration
import com.brideto.ui.toPx

abstract class CategoryListFragment : Fragment(), FragmentRefresh {

    abstract val level: CategoryLevel
    private lateinit var binding: FragmentCategoriesAllBinding
    private val activityViewModel: CategoriesViewModel by activityViewModels()
    /**
     * The factory lambda reads level when viewModel is first accessed, so a subclass's level must
     * be usable by the time onViewCreated starts observing.
     */
    private val viewModel: CategoryListViewModel by viewModels {
        CategoryListViewModelFactory(
            level,
            CategoriesRepositoryImpl(CategoriesGraphImpl(), LocaleProviderImpl.getResourcesLanguage()),
        )
    }
    /**
     * Each item click is routed to showCategory.
     */
    private val adapter by lazy { CategoriesListAdapter(::showCategory) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentCategoriesAllBinding.inflate(inflater, container, false).apply {
            recyclerView.adapter = adapter
            // The column count comes from a resource value.
            recyclerView.layoutManager = NpaGridLayoutManager(
                recyclerView.context,
                recyclerView.resources.getInteger(R.integer.list_columns)
            )

            val spacingInPixels = 10.toPx.toInt()
            recyclerView.addItemDecoration(SpacingGridDecoration(spacingInPixels))
            recyclerView.setHasFixedSize(true)
            viewAllButton.titleTextView.text = getString(R.string.see_all)
            viewAllButton.root.setOnClickListener {
                showAll()
            }
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.refresh()
            }
            swipeRefreshLayout.setColorSchemeResources(R.color.color_background_brand_primary_obvious_default)

            // Level1 hides the app bar and Level2 shows it, while Level3 aborts view creation with
            // IllegalStateException.
            when (level) {
                CategoryLevel.Level1 -> appBar.isVisible = false
                is CategoryLevel.Level2 -> appBar.isVisible = true
                is CategoryLevel.Level3 -> throw IllegalStateException("Not applicable for this level")
            }

        }.also {
            // binding is assigned only here, so scrollToTop or handleState running before
            // onCreateView would throw an uninitialized lateinit error.
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the activity view model is told each time this list
        // becomes visible again.
        activityViewModel.setCategoryState()
    }

    /**
     * Does nothing, so data reloads only through the swipe gesture.
     */
    override fun refreshData(allItems: Boolean) = Unit

    override fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    private fun handleState(state: CategoryListViewModel.State) {
        when (state) {
            is CategoryListViewModel.State.Loaded -> {
                // A Loaded state replaces the whole item list and stops the spinner.
                adapter.interestGroups = state.categories
                binding.swipeRefreshLayout.isRefreshing = false
            }
            CategoryListViewModel.State.Loading -> {
                binding.swipeRefreshLayout.isRefreshing = true
            }
        }
    }

    private fun showCategory(category: Category) {
        val state = viewModel.state.value
        // Taps are ignored until a Loaded state exists, because selectCategory needs the full
        // category list.
        val loaded = state as? CategoryListViewModel.State.Loaded ?: return
        logEvent(BasicEvent("browse_by_category", mapOf("source" to "list")))
        activityViewModel.selectCategory(category, loaded.categories, level)
    }

    private fun showAll() {
        // The cast throws ClassCastException when level is not Level2.
        val level1Category = (level as CategoryLevel.Level2).level1Category
        activityViewModel.selectCategory(
            category = level1Category,
            allCategories = null,
            level = level,
            all = true,
        )
        AnalyticsManagerImpl.logEvent(BasicEvent("category_all"))
    }
}

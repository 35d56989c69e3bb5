/*
 * Shows lots for one category section passed in through its arguments, by overriding the title,
 * icon, view-all action, analytics prefix and repository of LotsSideScrollingFragment. newInstance
 * stores the section in the arguments bundle and the lazy section property reads it back, so
 * instances must be created through newInstance. The repository asks for lots in that single
 * category, sorted by ascending closing time. On each resume, a repository reset is handed to a
 * throttled refresher.
 */
package com.brideto.home

import android.os.Build
import androidx.core.os.bundleOf
import com.brideto.R
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.categories.CategoriesActivity
import com.brideto.categories.CategoryLevel
import com.brideto.categories.api.LotsByCategoriesGraphImpl
import com.brideto.categories.pagingsource.LotsByCategoriesPagingSourceConfig
import com.brideto.categories.repository.CategoryLotsRepository
import com.brideto.fragments.logEvent
import com.brideto.home.manager.ThrottledRefresher
import com.brideto.home.manager.ThrottledRefresherImpl
import com.brideto.home.repository.HomeDatoRepository
import com.brideto.lots.LotsRepository
import com.brideto.lots.LotsSideScrollingFragment
import com.brideto.lots.api.FacetsGraphImpl
import com.brideto.lots.sort.LotSortOption
import com.brideto.paging.ApolloApiConfigLite
import com.brideto.ui.Text

class CategoryLotsFragment : LotsSideScrollingFragment() {

    override val resetScrollOnLoad: Boolean
        get() = false

    override val lotDetailsTrackingSource: LotDetailsTrackingSource
        get() = LotDetailsTrackingSource.LOT

    override fun onResume() {
        super.onResume()
        // The reset goes through the refresher instead of running directly, so not every resume
        // necessarily resets the repository.
        throttledRefresher.refresh {
            viewModel.resetRepository()
        }
    }

    companion object {
        private const val EXTRA_SECTION = "section"

        /**
         * bundleOf stores the section as a Serializable entry under EXTRA_SECTION, which the
         * section property later reads back.
         */
        fun newInstance(section: HomeDatoRepository.CategorySection): CategoryLotsFragment {
            return CategoryLotsFragment().apply {
                arguments = bundleOf(EXTRA_SECTION to section)
            }
        }
    }

    /**
     * Resolved on first access, not at construction, so it works only once arguments are set; a
     * missing bundle or a missing or wrong-typed entry ends in the RuntimeException.
     */
    private val section by lazy {
        arguments?.let {
            // The typed getSerializable overload exists only from API 33; older releases use the
            // deprecated untyped call followed by a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXTRA_SECTION, HomeDatoRepository.CategorySection::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(EXTRA_SECTION) as? HomeDatoRepository.CategorySection
            }
        } ?: throw RuntimeException("Missing extra 'EXTRA_SECTION'")
    }

    override val analyticsPrefix: String get() = "home_category_lots"

    override val title: Text
        get() = Text.Raw(section.name)
    override val icon: Int?
        get() = R.drawable.ic_category
    override val onViewAllClick: () -> Unit
        get() = { viewAll() }

    /**
     * One instance per fragment object, so the throttling state carries across resumes of the same
     * fragment.
     */
    private val throttledRefresher: ThrottledRefresher by lazy {
        ThrottledRefresherImpl()
    }

    /**
     * A getter, not a stored value: each read builds a new CategoryLotsRepository with new graph
     * objects. The paging config reads section only when the factory is invoked.
     */
    override val repository: LotsRepository
        get() = CategoryLotsRepository(
            sort = LotSortOption.ClosingTime(ascending = true),
            facetsGraph = FacetsGraphImpl(),
            lotsByCategoriesGraph = LotsByCategoriesGraphImpl(),
            apiConfig = ApolloApiConfigLite(24),
            pagingConfigFactory = {
                LotsByCategoriesPagingSourceConfig(
                    categoryIds = listOf(section.id),
                    level = CategoryLevel.Level3(section.parentId),
                    useCaching = true,
                )
            }
        )

    /**
     * Logs the open event with the section id, then opens the categories screen at the same Level3
     * parent that the repository queries; requireContext throws if the fragment is not attached.
     */
    private fun viewAll() {
        logEvent(BasicEvent("homepage_category_open", mapOf("category" to section.id)))
        val context = requireContext()
        startActivity(
            CategoriesActivity.newIntent(
                context = context,
                selectedCategory = section,
                categoryLevel = CategoryLevel.Level3(section.parentId)
            )
        )
    }
}

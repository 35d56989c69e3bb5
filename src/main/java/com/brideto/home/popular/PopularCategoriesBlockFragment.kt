/*
 * Home-page block for highlighted categories taken from the activity-wide configuration. Each
 * configuration update either hides the block or fills its title, description, carousel and "see
 * all" link. Tapping a category logs an analytics event and opens the categories screen for it.
 * Tapping the link logs a different event and leaves navigation to the shared HomeViewModel.
 */
package com.brideto.home.popular

import android.os.Bundle
import android.view.View
import com.brideto.analytics.events.BasicEvent
import com.brideto.categories.CategoriesActivity
import com.brideto.fragments.logEvent
import com.brideto.home.model.Category
import com.brideto.home.repository.HomeDatoRepository

class PopularCategoriesBlockFragment : PopularBlockFragment<HomeDatoRepository.CategorySection>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates stop after onDestroyView and setupView runs again
        // for each new configuration.
        homeViewModel.datoConfiguration.observe(viewLifecycleOwner) { config ->
            setupView(config.highlightedCategories)
        }
    }

    override fun handleItemClick(item: HomeDatoRepository.CategorySection) {
        logEvent(BasicEvent("homepage_popular_category_open", mapOf("category" to item.id)))
        // The item must also be a Category, otherwise this cast throws.
        startActivity(CategoriesActivity.newIntent(requireContext(), item as Category))
    }

    private fun setupView(highlightedCategories: HomeDatoRepository.HighlightedCategoriesSection?) {
        if (highlightedCategories == null) {
            // GONE rather than INVISIBLE, so the empty block takes no space.
            binding?.root?.visibility = View.GONE
        } else {
            binding?.let { binding ->
                binding.root.visibility = View.VISIBLE
                // The subtitle fills the title view in upper case, and the title fills the
                // description view.
                binding.titleTextView.text = highlightedCategories.subtitle.uppercase()
                binding.descriptionTextView.text = highlightedCategories.title
                // Assigning here goes to submitList through the adapter's observable property.
                adapter.items = highlightedCategories.categories
                binding.linkTextView.visibility = View.VISIBLE
                binding.linkTextView.setOnClickListener {
                    showAllCategories()
                }
            }
        }
    }

    private fun showAllCategories() {
        logEvent(BasicEvent("homepage_categories_all"))
        homeViewModel.showAllCategories()
    }
}

/*
 * Shows the home screen's category row, fed by the activity-scoped HomeViewModel, which the
 * fragment shares with others in the same activity. onCreateView builds the binding and the
 * horizontal RecyclerView. onViewCreated then observes homeCategories, passes each list to the
 * adapter and hides the row when the list is empty. Tapping a category logs an event and opens
 * CategoriesActivity, while the link logs an event and asks the view model to show all categories.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.analytics.events.BasicEvent
import com.brideto.categories.CategoriesActivity
import com.brideto.databinding.FragmentHomeCategoriesBinding
import com.brideto.fragments.FragmentRefresh
import com.brideto.fragments.logEvent
import com.brideto.home.model.FirebaseCategory
import com.brideto.ui.SpacingHorizontalDecoration

class CategoriesFragment : Fragment(), FragmentRefresh {

    /**
     * Assigned in onCreateView, so onViewCreated and scrollToTop must only run after the view
     * exists.
     */
    private lateinit var binding: FragmentHomeCategoriesBinding

    private val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * The adapter is created once per fragment instance and reused if the view is recreated.
     */
    private val adapter by lazy {
        CategoriesAdapter(::showCategory)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentHomeCategoriesBinding.inflate(inflater, container, false).apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.addItemDecoration(SpacingHorizontalDecoration(recyclerView.resources, R.dimen.recycler_view_category_spacing))
            recyclerView.setHasFixedSize(true)
        }.also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, even
        // if the fragment lives on.
        homeViewModel.homeCategories.observe(viewLifecycleOwner, Observer { list ->
            adapter.categories = list
            binding.recyclerView.visibility = when (list.isEmpty()) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        })

        binding.linkTextView.setOnClickListener { showAllCategories() }
    }

    fun showCategory(category: FirebaseCategory) {
        // The identifiers are joined with commas, so ["a","b"] is logged as "a,b".
        logEvent(BasicEvent("homepage_categories_open", mapOf("categories" to category.identifiers.joinToString(","))))
        startActivity(CategoriesActivity.newIntent(requireContext(), category))
    }

    private fun showAllCategories() {
        logEvent(BasicEvent("homepage_categories_all"))
        homeViewModel.showAllCategories()
    }

    override fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun refreshData(allItems: Boolean) {}
}

/*
 * Shows the user's saved search subscriptions as a grid on the home screen. A fragment-scoped
 * SearchSubscriptionsViewModel, built from a repository and login preferences, supplies the data,
 * while navigation goes through the activity-shared HomeViewModel. onCreateView wires up the list
 * and buttons, and onViewCreated subscribes to state. Each onResume sets visibility and requests a
 * fresh load, and a Loaded result fills the adapter and toggles the empty view and the quick-add
 * button. Tapping an item starts a search with its term, and both add buttons open the
 * subscription dialog.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brideto.R
import com.brideto.analytics.events.DummyEvent
import com.brideto.databinding.FragmentHomeSearchSubscriptionsBinding
import com.brideto.fragments.FragmentRefresh
import com.brideto.fragments.logEvent
import com.brideto.fragments.setVisible
import com.brideto.preferences.LoginPreferences
import com.brideto.search.SearchSubscriptionsDialogFragment
import com.brideto.search.SearchSubscriptionsViewModel
import com.brideto.search.SearchSubscriptionsViewModelFactory
import com.brideto.search.api.SubscriptionsApi
import com.brideto.search.repository.SearchSubscriptionsRepositoryImpl
import com.brideto.search.subscriptions.SearchSubscription
import com.brideto.ui.NpaGridLayoutManager
import com.brideto.ui.SpacingGridDecoration

class SearchAlertsFragment : Fragment(), FragmentRefresh {

    /**
     * Scoped to the activity, so see-all, focus and search requests go to the same HomeViewModel
     * the activity and its other fragments get.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val viewModel: SearchSubscriptionsViewModel by viewModels {
        SearchSubscriptionsViewModelFactory(
            SearchSubscriptionsRepositoryImpl(SubscriptionsApi.create()),
            LoginPreferences
        )
    }

    /**
     * Assigned only in onCreateView, so handleState and scrollToTop must not run before the view
     * exists.
     */
    private lateinit var binding: FragmentHomeSearchSubscriptionsBinding
    /**
     * Lazy, so one adapter lives for the whole fragment and is reattached when the view is
     * recreated; each tapped item is passed to search.
     */
    private val adapter: SearchAlertsAdapter by lazy { SearchAlertsAdapter(::search) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            FragmentHomeSearchSubscriptionsBinding.inflate(inflater, container, false).apply {
                recyclerView.adapter = adapter
                recyclerView.run {
                    layoutManager = NpaGridLayoutManager(
                        context,
                        resources.getInteger(R.integer.list_columns)
                    )
                    val spacing =
                        recyclerView.resources.getDimension(R.dimen.recycler_view_item_spacing)
                            .toInt()
                    addItemDecoration(SpacingGridDecoration(spacing))
                }

                linkTextView.setOnClickListener {
                    logEvent(DummyEvent("homepage_search_alerts_see_all"))
                    homeViewModel.showSearchAlerts()
                }

                addButton.setOnClickListener { addSubscription() }
                quickAddButton.setOnClickListener { addSubscription() }

                searchButton.setOnClickListener { homeViewModel.focusSearch() }

            }
        // The local val above shadows this field, so this explicit assignment is what stores the
        // binding for later methods.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed and handleState
        // never writes to a discarded binding.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
    }

    override fun onResume() {
        super.onResume()
        // Evaluated on each resume, so a sign-in change made elsewhere is reflected when the user
        // comes back.
        setVisible(homeViewModel.isSignedIn)
        viewModel.refreshSubscriptions()
    }

    private fun handleState(state: SearchSubscriptionsViewModel.State) {
        // Non-Loaded states are ignored and keep the previous list. An empty list shows emptyView
        // and hides quickAddButton, while three items hide emptyView and show quickAddButton.
        if (state is SearchSubscriptionsViewModel.State.Loaded) {
            adapter.searches = state.subscriptions
            binding.emptyView.isVisible = state.subscriptions.isEmpty()
            binding.quickAddButton.isVisible = state.subscriptions.isNotEmpty()
        }
    }

    private fun search(subscription: SearchSubscription) {
        homeViewModel.startSearch(subscription.searchTerm)
        logEvent(DummyEvent("homepage_search_alerts_do_search"))
    }

    private fun addSubscription() {
        logEvent(DummyEvent("homepage_search_alerts_add"))
        SearchSubscriptionsDialogFragment().show(childFragmentManager, "dialog")
    }

    override fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun refreshData(allItems: Boolean) {

    }
}

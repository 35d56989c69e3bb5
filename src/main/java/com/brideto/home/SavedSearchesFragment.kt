/*
 * Shows a home-screen section listing the user's saved searches as selectable quick filters, with
 * a horizontal list of lots for the selected search. State comes from SavedSearchesViewModel's
 * LiveData into handleState. handleState rebuilds the selector, switches between the shimmer, the
 * list and the empty view, and hides or shows the whole fragment through the parent fragment
 * manager. Selection changes go back to the view model, while taps on lots, favorites and "view
 * all" launch activities or log analytics events. Each resume refreshes the subscriptions and
 * registers with EventBus, and each pause unregisters.
 */
package com.brideto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brideto.R
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.auction.view.LotCellTimeFormatterImpl
import com.brideto.databinding.FragmentHomeSavedSearchesBinding
import com.brideto.events.PreferredCurrencyUpdated
import com.brideto.fragments.logEvent
import com.brideto.helpers.DateTimeHelper
import com.brideto.home.adapter.SubscriptionLotsAdapter
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.lotdetail.model.Lot
import com.brideto.lots.filter.FiltersAdapter
import com.brideto.lots.filter.setupWithSelector
import com.brideto.mylots.manager.MyLotsManagerImpl
import com.brideto.search.SearchLotsActivity
import com.brideto.search.api.SearchApi
import com.brideto.search.repository.SearchSubscriptionsLocalRepository
import com.brideto.search.subscriptions.SearchSubscription
import com.brideto.ui.SpacingHorizontalDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SavedSearchesFragment : Fragment() {

    /**
     * Scoped to this fragment and built from a repository over the default shared preferences plus
     * a search API. Because the factory calls requireContext, the first access must happen while
     * the fragment is attached, which onViewCreated satisfies.
     */
    private val viewModel by viewModels<SavedSearchesViewModel>(
        ownerProducer = { this },
        factoryProducer = {
            SavedSearchesViewModelFactory(
                SearchSubscriptionsLocalRepository(
                    PreferenceManager.getDefaultSharedPreferences(requireContext())
                ),
                SearchApi.create()
            )
        }
    )
    /**
     * Scoped to the host activity, so this is the same instance that other fragments of that
     * activity receive.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * Built in onCreateView for each new view, when resources and viewLifecycleOwner are available.
     */
    private lateinit var adapter: SubscriptionLotsAdapter

    /**
     * Uses resources and viewLifecycleOwner, so it can only run once a view is being created. The
     * callbacks send lot taps, favorite toggles and "view all" back into this fragment.
     */
    private fun createAdapter(): SubscriptionLotsAdapter {
        val timeFormatter = LotCellTimeFormatterImpl(resources, DateTimeHelper)
        return SubscriptionLotsAdapter(
            MyLotsManagerImpl,
            timeFormatter,
            ::showLot,
            ::onFavoriteChanged,
            ::onViewAllClick,
            lifecycleOwner = viewLifecycleOwner
        )
    }

    private lateinit var binding: FragmentHomeSavedSearchesBinding

    private val eventBus by lazy { EventBus.getDefault() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeSavedSearchesBinding.inflate(inflater, container, false)
        binding.titleTextView.setText(R.string.saved_searches)
        adapter = createAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(SpacingHorizontalDecoration(binding.recyclerView.resources))
        binding.linkTextView.setOnClickListener {
            homeViewModel.showSearchAlerts()
        }
        binding.quickFilters.root.apply {
            visibility = View.VISIBLE
            background = null
        }

        // Drop the top margin of the lots list
        val constraintSet =
            ConstraintSet().apply {
                clone(binding.contentView)
                setMargin(R.id.recyclerView, ConstraintSet.TOP, 0)
            }
        constraintSet.applyTo(binding.contentView)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleState never touches binding for a dead view.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up changes to the stored subscriptions made while this
        // screen was not in front.
        viewModel.refreshSubscriptions()
        // Paired with the unregister in onPause so registrations stay matched, because EventBus
        // throws if the same subscriber registers twice.
        eventBus.register(this)
    }

    override fun onPause() {
        super.onPause()
        eventBus.unregister(this)
    }

    private fun handleState(state: SavedSearchesViewModel.State) {
        when (state) {
            is SavedSearchesViewModel.State.Loaded -> {
                // Rebuilt on every Loaded state from the current subscriptions and selection. The
                // callback casts the picked item back to SearchSubscription and passes it to the
                // view model.
                binding.quickFilters.setupWithSelector(
                    FiltersAdapter.Section.Type.Selector(
                        state.selectedSubscription,
                        state.subscriptions
                    ),
                    R.style.AppView_Radio_Neutral
                ) {
                    viewModel.selectSubscription(it as SearchSubscription)
                }
                // Non-null results mean loading has finished, even when the list is empty. For
                // example, emptyList() leaves the recycler visible, hides the shimmer and shows
                // the empty view.
                if (state.searchResults != null) {
                    adapter.lots = state.searchResults
                    binding.recyclerView.isVisible = true
                    binding.shimmerLayout.isVisible = false
                    binding.emptyView.isVisible = state.searchResults.isEmpty()
                } else {
                    // Results still loading: show the shimmer placeholder
                    binding.recyclerView.isInvisible = true
                    binding.shimmerLayout.isVisible = true
                    binding.emptyView.isVisible = false
                    // Clears lots from an earlier selection so they are not shown again while new
                    // results load.
                    adapter.submitList(emptyList())
                }

                // With zero saved searches the whole section is hidden. It comes back once a
                // refresh returns at least one subscription.
                if (state.subscriptions.isEmpty()) {
                    hide()
                } else {
                    show()
                }
            }
        }
    }

    private fun showLot(lot: Lot) {
        startActivity(LotDetailActivity.newInstance(requireContext(), lot, lotDetailsTrackingSource = LotDetailsTrackingSource.SEARCH))
        logEvent(
            BasicEvent("save_search_homepage")
        )
    }

    private fun onFavoriteChanged(status: Boolean) {
        logEvent(
            BasicEvent(
                if (status) "saved_search_favorite"
                else "saved_search_unfavorite"
            )
        )
    }

    /**
     * Acts only when the current state is Loaded and has a selected subscription; otherwise the
     * tap does nothing.
     */
    private fun onViewAllClick() {
        (viewModel.state.value as? SavedSearchesViewModel.State.Loaded)
            ?.let {
                if (it.selectedSubscription != null) {
                    startActivity(SearchLotsActivity.newIntent(requireActivity(), it.selectedSubscription.searchTerm))
                    logEvent(
                        BasicEvent("saved_search_seemore")
                    )
                }
            }
    }

    private fun hide() {
        // Skips the transaction when the fragment is detached or already hidden, so repeated
        // states do not commit redundant hide transactions.
        if (isAdded && !isHidden) {
            parentFragmentManager.beginTransaction().hide(this).commit()
        }
    }

    private fun show() {
        // Checks isVisible rather than isHidden, so a show transaction can also be committed when
        // the fragment is not hidden but its view is not currently visible.
        if (isAdded && !isVisible) {
            parentFragmentManager.beginTransaction().show(this).commit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PreferredCurrencyUpdated) {
        // EventBus delivers this on the main thread. A full rebind redraws every cell after the
        // preferred currency changes.
        adapter.notifyDataSetChanged()
    }

}

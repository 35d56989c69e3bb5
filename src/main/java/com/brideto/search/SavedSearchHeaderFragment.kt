/*
 * Shows a header switch that saves or unsaves the current search as a subscription. The
 * activity-scoped SearchLotsViewModel passes each query term to a fragment-scoped
 * SearchSubscriptionsViewModel. That view model's state sets the switch and its label, and its
 * events show toasts or start login. Switch taps go back to the same view model, and a successful
 * login retries the subscribe. The updatingSwitch flag, shared by the listener and handleState,
 * keeps programmatic checks from acting as user taps.
 */
package com.brideto.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.brideto.R
import com.brideto.analytics.events.BasicEvent
import com.brideto.databinding.FragmentSavedSearchHeaderBinding
import com.brideto.fragments.logEvent
import com.brideto.login.LoginActivity
import com.brideto.preferences.LoginPreferences
import com.brideto.search.repository.SearchSubscriptionsLocalRepository

class SavedSearchHeaderFragment : Fragment() {
    /**
     * Activity view model, used to read the current search query.
     */
    private val activityViewModel: SearchLotsViewModel by activityViewModels()

    /**
     * View model for managing search subscription state.
     */
    private val viewModel: SearchSubscriptionsViewModel by viewModels {
        // Subscriptions are stored in the app's default shared preferences, read when the view
        // model is first created, and sign-in state comes from LoginPreferences.
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        SearchSubscriptionsViewModelFactory(
            searchSubscriptionsRepository = SearchSubscriptionsLocalRepository(preferences),
            credentialProvider = LoginPreferences,
        )
    }

    /**
     * Registered during construction because registerForActivityResult must be called before the
     * fragment is created; any result code other than LoginActivity.LOGIN_OK_RESULT_CODE does
     * nothing.
     */
    private val loginForSubscribeResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == LoginActivity.LOGIN_OK_RESULT_CODE) {
            // Once login completes, try subscribing to the current search again.
            viewModel.addCurrentSearchAsSubscription()
        }
    }

    private lateinit var binding: FragmentSavedSearchHeaderBinding

    /**
     * True only while handleState writes isChecked, so the listener can tell those writes from
     * user taps.
     */
    private var updatingSwitch = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is lateinit and assigned here, so handleState and handleEvent can only run after
        // onCreateView.
        binding = FragmentSavedSearchHeaderBinding.inflate(inflater).apply {
            // This listener also fires when handleState sets isChecked; those calls are ignored.
            enableSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (updatingSwitch) return@setOnCheckedChangeListener
                if (isChecked) {
                    viewModel.addCurrentSearchAsSubscription()
                    // Only the subscribe path logs an analytics event; unsubscribing logs nothing.
                    logEvent(BasicEvent(name = "save_search_button"))
                } else {
                    viewModel.removeCurrentSearchAsSubscription()
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each query emission, including the current value replayed when observing starts, passes
        // its term to the subscriptions view model.
        activityViewModel.searchQuery.observe(viewLifecycleOwner) { searchQuery ->
            viewModel.setSearch(searchQuery.term)
        }

        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }

    private fun handleState(state: SearchSubscriptionsViewModel.State): Unit = when (state) {
        // Loading state just disables the switch.
        is SearchSubscriptionsViewModel.State.Loading -> {
            // Only isEnabled changes, so the switch keeps its last checked value and text while
            // loading.
            binding.enableSwitch.isEnabled = false
        }
        // Loaded state enables the switch and sets the text based on whether the search is saved.
        is SearchSubscriptionsViewModel.State.Loaded -> {
            binding.enableSwitch.isEnabled = true
            // Set before isChecked is written so the change listener returns early instead of
            // adding or removing the subscription again.
            updatingSwitch = true
            if (state.isSubscribedToCurrentSearch) {
                binding.enableSwitch.isChecked = true
                binding.savedSearchText.setText(R.string.search_is_saved)
                binding.savedSearchText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_text_brand_primary_obvious_default,
                    ),
                )
            } else {
                binding.enableSwitch.isChecked = false
                binding.savedSearchText.setText(R.string.save_this_search)
                binding.savedSearchText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_text_neutral_default,
                    ),
                )
            }
            // Cleared after both branches so later user taps reach the view model again.
            updatingSwitch = false
        }
    }

    private fun handleEvent(event: SearchSubscriptionsViewModel.Event) {
        when (event) {
            is SearchSubscriptionsViewModel.Event.ShowMessage -> {
                Toast.makeText(
                    requireActivity(),
                    event.text.getString(resources),
                    Toast.LENGTH_LONG,
                ).show()
            }
            // No UI reaction here; the switch follows state, not this event.
            SearchSubscriptionsViewModel.Event.SubscriptionAdded -> {}
            SearchSubscriptionsViewModel.Event.LoginForSubscribe -> {
                // If the fragment has no activity when the event arrives, login is not started.
                activity?.let { activity ->
                    loginForSubscribeResult.launch(LoginActivity.newInstance(activity))
                }
            }
        }
    }
}

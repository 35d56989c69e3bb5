/*
 * Shows the settings screen: two buttons navigate to the communication and notification screens
 * and log an analytics event per tap, and a third asks the view model to clear search history. The
 * view model is built from a subscriptions repository over a freshly created API and the search
 * history repository object. Its status updates become success messages shown by the host
 * activity.
 */
package com.brideto.mybva.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.databinding.FragmentSettingsBinding
import com.brideto.fragments.safeNavigate
import com.brideto.managers.MessageManager
import com.brideto.search.api.SubscriptionsApi
import com.brideto.search.repository.SearchHistoryRepositoryImpl
import com.brideto.search.repository.SearchSubscriptionsRepositoryImpl

class SettingsFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsBinding

    /**
     * The factory runs on first access of viewModel, once per fragment scope, so the repositories
     * survive configuration changes with the view model.
     */
    private val viewModel: SettingsViewModel by viewModels {
        SettingsViewModelFactory(
            SearchSubscriptionsRepositoryImpl(SubscriptionsApi.create()),
            SearchHistoryRepositoryImpl
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // The analytics event is logged after the navigation call on each tap.
        binding.communicationButton.setOnClickListener {
            safeNavigate(R.id.action_settingsFragment_to_communicationsFragment)
            AnalyticsManagerImpl.logEvent(BasicEvent("communication_center_open"))
        }

        binding.notificationsButton.setOnClickListener {
            safeNavigate(R.id.action_settingsFragment_to_notificationsFragment)
            AnalyticsManagerImpl.logEvent(BasicEvent("notification_center_open"))
        }

        binding.deleteHistoryButton.setOnClickListener {
            viewModel.clearSearchHistory()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding to viewLifecycleOwner detaches observers when the view is destroyed, so a
        // recreated view never gets duplicate observers.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
        viewModel.status.observe(viewLifecycleOwner, ::handleStatus)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun handleState(state: SettingsViewModel.State) {
        when (state) {
            SettingsViewModel.State.Loading -> {
            }
            is SettingsViewModel.State.Loaded -> {
            }
        }
    }

    /**
     * When the host is not a BaseActivity, the safe cast yields null and the message is dropped.
     */
    private fun handleStatus(status: SettingsViewModel.Status) {
        when (status) {
            is SettingsViewModel.Status.Success -> (activity as? BaseActivity)?.showMessage(
                MessageManager.MessageType.SUCCESS,
                status.message.getString(resources)
            )
        }
    }
}

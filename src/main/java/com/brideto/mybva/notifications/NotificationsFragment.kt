/*
 * Shows notification settings as a list whose rows toggle email and push delivery through the view
 * model, with a banner asking for notification permission while it is missing. The view model is
 * built from an API client, the resource language, the token from FCMHelper and three settings
 * repositories. Its state LiveData switches between a loading view and the list, and its status
 * LiveData shows success or error messages. The binding is inflated in onCreateView and must exist
 * before onViewCreated observes data and onResume updates the banner.
 */
package com.brideto.mybva.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.brideto.databinding.FragmentNotificationSettingsBinding
import com.brideto.fcm.FCMHelper
import com.brideto.fragments.showMessage
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.managers.MessageManager
import com.brideto.mybva.notifications.api.NotificationsApi
import com.brideto.mybva.notifications.repository.AuctionNotificationsRepositoryImpl
import com.brideto.mybva.notifications.repository.FirebaseSettingsRepositoryImpl
import com.brideto.mybva.notifications.repository.LocalSettingsRepositoryImpl
import com.brideto.notifications.NotificationPermissionHelper
import com.brideto.notifications.NotificationPermissionHelperImpl

class NotificationsFragment : Fragment() {

    private lateinit var binding: FragmentNotificationSettingsBinding

    /**
     * The factory lambda runs only when the view model is first created, after the fragment is
     * attached, so requireContext succeeds and the token is read at that moment.
     */
    private val viewModel: NotificationsViewModel by viewModels {
        val api = NotificationsApi.create()
        val langCode = LocaleProviderImpl.getResourcesLanguage()
        val deviceToken = FCMHelper(requireContext()).retrieveToken()
        NotificationsViewModelFactory(
            AuctionNotificationsRepositoryImpl(api, langCode, deviceToken),
            FirebaseSettingsRepositoryImpl(),
            LocalSettingsRepositoryImpl()
        )
    }

    /**
     * One adapter lives for the whole fragment and is reattached to each new view, and its row
     * callbacks go straight to the view model.
     */
    val adapter by lazy {
        NotificationsAdapter(viewModel::toggleEmail, viewModel::togglePush)
    }

    private val notificationPermissionHelper: NotificationPermissionHelper by lazy {
        NotificationPermissionHelperImpl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)

        with(binding.permissionBanner) {
            // With the close button hidden, the banner can only disappear once permission is
            // granted.
            closeButton.visibility = View.GONE

            actionButton.setOnClickListener {
                // The result callback is empty, and the banner is re-evaluated in onResume
                // instead.
                notificationPermissionHelper.requestNotificationPermissions {}
            }
        }

        with(binding.recyclerView) {
            adapter = this@NotificationsFragment.adapter

            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying observers to the view lifecycle stops updates after onDestroyView, so the handlers
        // never touch a binding whose view is gone.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
        viewModel.status.observe(viewLifecycleOwner, ::handleStatus)
    }

    override fun onDestroyView() {
        // Detaching the adapter keeps the long-lived adapter from holding the destroyed
        // RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so returning from the permission prompt or system
        // settings updates the banner.
        setupNotificationPermissionsBanner()
    }

    private fun handleState(state: NotificationsViewModel.State) = when (state) {
        NotificationsViewModel.State.Loading -> {
            binding.loadingLayout.setLoadingStatus()
            binding.recyclerView.visibility = View.GONE
        }
        is NotificationsViewModel.State.Loaded -> {
            binding.loadingLayout.setOKStatus()
            binding.recyclerView.visibility = View.VISIBLE

            // Assigning sections replaces the list contents, and the list stays hidden while state
            // is Loading.
            adapter.sections = state.sections
        }
    }

    private fun handleStatus(status: NotificationsViewModel.Status) = when (status) {
        is NotificationsViewModel.Status.Success -> showMessage(
            MessageManager.MessageType.SUCCESS,
            status.message.getString(resources)
        )
        is NotificationsViewModel.Status.Failure -> showMessage(
            MessageManager.MessageType.ERROR,
            status.message.getString(resources)
        )
    }

    private fun setupNotificationPermissionsBanner() = with(binding) {
        val isPermissionsGranted = notificationPermissionHelper.isPermissionsGranted

        if (isPermissionsGranted) {
            permissionBanner.root.visibility = View.GONE
        } else {
            permissionBanner.root.visibility = View.VISIBLE
        }
    }
}

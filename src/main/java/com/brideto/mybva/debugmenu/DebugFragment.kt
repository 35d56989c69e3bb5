/*
 * Shows a debug screen: a pull-to-refresh list of options supplied by a view model built from
 * Firebase and app-wide singletons. The fragment observes the view model's state and status
 * LiveData, and sends list taps back to it. Copy options are handled locally through the
 * clipboard, while switch and refresh options are delegated to the view model. A refresh runs on
 * every resume and on every swipe, and a Restart state relaunches the home screen in a fresh task.
 */
package com.brideto.mybva.debugmenu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.databinding.FragmentDebugBinding
import com.brideto.fragments.showMessage
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.home.HomeActivity
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.managers.ClipboardService
import com.brideto.managers.ClipboardServiceImpl
import com.brideto.managers.MessageManager
import com.brideto.microsoft.B2CApplication
import com.brideto.preferences.LoginPreferences
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

class DebugFragment : Fragment() {
    /**
     * The viewModels delegate scopes the view model to this fragment, so the factory runs once and
     * the instance survives view recreation.
     */
    private val viewModel: DebugViewModel by viewModels {
        DebugViewModelFactory(
            FirebaseInstallations.getInstance(),
            FirebaseMessaging.getInstance(),
            LocaleProviderImpl,
            B2CApplication,
            AnalyticsManagerImpl,
            LoginPreferences,
            LoginRepositoryImpl.sharedInstance
        )
    }
    /**
     * Assigned in onCreateView; handleState and handleStatus only run via observers registered
     * after that, in onViewCreated.
     */
    private lateinit var binding: FragmentDebugBinding

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val clipboard: ClipboardService by lazy {
        ClipboardServiceImpl(requireContext())
    }
    /**
     * Created once per fragment, so a recreated view reattaches this same adapter and keeps its
     * last options until the next Loaded state.
     */
    val adapter by lazy {
        DebugListAdapter(this::handleOptionClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDebugBinding.inflate(inflater, container, false)

        binding.recyclerView.also {
            it.adapter = adapter
            it.addItemDecoration(DividerItemDecoration(it.context, RecyclerView.VERTICAL))
        }
        binding.swipeRefreshLayout.also {
            it.setOnRefreshListener { viewModel.refresh() }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observers to viewLifecycleOwner stops updates once the view is destroyed, so
        // binding is never touched without a view.
        viewModel.state.observe(viewLifecycleOwner, this::handleState)
        viewModel.status.observe(viewLifecycleOwner, this::handleStatus)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here reloads the options each time the screen returns to the foreground, not
        // just on a swipe.
        viewModel.refresh()
    }

    private fun handleOptionClick(option: DebugOption) {
        when (option) {
            is DebugOption.CopyOption -> {
                // The title serves as both the clip label and the toast text, for example "Copied
                // token to clipboard!".
                val itemDescription = option.titleText(resources)
                clipboard.copyToClipboard(option.descriptionText(resources), itemDescription)
                Toast.makeText(requireContext(), "Copied ${itemDescription.lowercase()} to clipboard!", Toast.LENGTH_SHORT).show()
            }
            is DebugOption.SwitchOption -> viewModel.toggleOption(option)
            is DebugOption.RefreshOption -> viewModel.reloadOption(option)
        }
    }

    private fun handleState(state: DebugViewModel.State) {
        when (state) {
            DebugViewModel.State.Loading -> {
                binding.swipeRefreshLayout.isRefreshing = true
            }
            is DebugViewModel.State.Loaded -> {
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.options = state.options
            }
            DebugViewModel.State.Restart -> {
                val intent = Intent(context, HomeActivity::class.java)
                // CLEAR_TASK with NEW_TASK removes the existing task, so Back cannot return to
                // this screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }

    /**
     * Messages are resolved against the fragment's resources only when shown.
     */
    private fun handleStatus(status: DebugViewModel.Status) {
        when (status) {
            is DebugViewModel.Status.Success ->
                showMessage(MessageManager.MessageType.SUCCESS, status.message.getString(resources))
            is DebugViewModel.Status.Failure ->
                showMessage(MessageManager.MessageType.ERROR, status.message.getString(resources))
        }
    }
}

/*
 * Shows a list of communication settings, sends each toggle to the view model, and shows its
 * loading state and result messages. The view model's state drives whether a loading indicator or
 * the list is visible, and its status raises success or error messages. The binding is inflated in
 * onCreateView before onViewCreated registers the observers that use it. The adapter belongs to
 * the fragment, so it outlives each view and is detached when the view is destroyed.
 */
package com.brideto.mybva.communications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.brideto.databinding.FragmentCommunicationsSettingsBinding
import com.brideto.fragments.showMessage
import com.brideto.managers.MessageManager.MessageType
import com.brideto.mybva.communications.CommunicationsViewModel.State
import com.brideto.mybva.communications.CommunicationsViewModel.State.Loaded
import com.brideto.mybva.communications.CommunicationsViewModel.State.Loading
import com.brideto.mybva.communications.CommunicationsViewModel.Status
import com.brideto.mybva.communications.CommunicationsViewModel.Status.Failure
import com.brideto.mybva.communications.CommunicationsViewModel.Status.Success
import com.brideto.mybva.communications.repository.BloomreachRepositoryImpl
import com.brideto.preferences.LoginPreferences
import androidx.fragment.app.Fragment

class CommunicationsFragment : Fragment() {

    private lateinit var binding: FragmentCommunicationsSettingsBinding

    /**
     * The factory is used only when this fragment's view model store has no instance yet, so the
     * repository is not rebuilt each time the view is recreated.
     */
    private val viewModel: CommunicationsViewModel by viewModels {
        CommunicationsViewModelFactory(
            bloomreachRepository = BloomreachRepositoryImpl(),
            credentialProvider = LoginPreferences,
        )
    }

    /**
     * Created on first access and kept for the fragment's lifetime, so every recreated view reuses
     * it; each check change goes straight to toggleCommunication.
     */
    val adapter by lazy {
        CommunicationsAdapter(
            onCheckChanged = viewModel::toggleCommunication
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false leaves attaching the view to the fragment manager.
        binding = FragmentCommunicationsSettingsBinding.inflate(
            inflater,
            container,
            false,
        )
        // Inside this block, a bare adapter would mean the RecyclerView's own property, so the
        // fragment's adapter is named explicitly.
        with (binding.recyclerView) {
            adapter = this@CommunicationsFragment.adapter
            addItemDecoration(
                DividerItemDecoration(
                    /* context = */ context,
                    /* orientation = */ DividerItemDecoration.VERTICAL,
                ),
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying observers to the view's lifecycle stops callbacks once the binding's view is gone,
        // and a recreated view gets the latest value again.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
        viewModel.status.observe(viewLifecycleOwner, ::handleStatus)
    }

    override fun onDestroyView() {
        // Detach the retained adapter so it does not keep the old list view alive.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun handleState(state: State) {
        when (state) {
            Loading -> {
                binding.loadingLayout.setLoadingStatus()
                binding.recyclerView.visibility = View.GONE
            }
            is Loaded -> {
                binding.loadingLayout.setOKStatus()
                binding.recyclerView.visibility = View.VISIBLE
                adapter.submitList(state.settings)
            }
        }
    }

    /**
     * Message text is resolved against the current resources only when it is shown.
     */
    private fun handleStatus(status: Status) {
        when (status) {
            is Success -> showMessage(
                MessageType.SUCCESS,
                status.message.getString(resources),
            )
            is Failure -> showMessage(
                MessageType.ERROR,
                status.message.getString(resources),
            )
        }
    }
}

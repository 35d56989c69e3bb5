/*
 * Builds the account dashboard: onCreateView inflates the binding and wires every button to a
 * navigation action, an activity or a view model call, and the handlers below then fill in the
 * views. State, status and badge all come from a view model shared with the hosting activity,
 * observed from onViewCreated. onResume asks that view model for a fresh profile, and the answer
 * comes back through the state observer. Logging out follows the same path: the button calls the
 * view model, and the resulting Reset status restarts the app from the home screen.
 */
package com.brideto.mybva

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brideto.R
import com.brideto.createaccount.CompleteProfileActivity
import com.brideto.databinding.FragmentMyBvaBinding
import com.brideto.fragments.safeNavigate
import com.brideto.fragments.showMessage
import com.brideto.helpers.EmailHelper
import com.brideto.helpers.EmailHelperImpl
import com.brideto.home.HomeActivity
import com.brideto.managers.MessageManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.model.BadgeStatus
import com.brideto.multicurrency.dialog.CurrencySelectListenerImpl
import com.brideto.multicurrency.dialog.CurrencySelectListenerWrapper
import com.brideto.mybva.util.setupWithScreeningResult

/**
 * The dashboard start screen: profile state, badges and the entries to every account screen.
 */
class MyBvaFragment : Fragment(), CurrencySelectListenerWrapper by CurrencySelectListenerImpl {

    /**
     * Scoped to the hosting activity, so this fragment and the activity share one instance,
     * including its state, status and badge streams.
     */
    private val activityViewModel by activityViewModels<MyBvaViewModel>()
    /**
     * Resolved on first use and always returns the EmailHelperImpl object; it is only used by the
     * customer service button.
     */
    private val emailHelper: EmailHelper by lazy { EmailHelperImpl }

    /**
     * Assigned in onCreateView; the observers that read it are registered only in onViewCreated,
     * after the assignment.
     */
    private lateinit var binding: FragmentMyBvaBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyBvaBinding.inflate(inflater, container, false)

        // handleState shows this layout only for guest accounts, so this click opens profile
        // completion only for them.
        binding.completeProfileLayout.setOnClickListener {
            startActivity(CompleteProfileActivity.newInstance(requireContext()))
        }
        binding.myDetailsButton.setOnClickListener {
            findNavController().safeNavigate(MyBvaFragmentDirections.actionMyBvaFragmentToMyDetailsFragment())
        }
        // The safe cast makes the click do nothing when the fragment is hosted by any activity
        // other than MyBvaActivity.
        binding.myLotsButton.setOnClickListener { (activity as? MyBvaActivity)?.switchToMyLots() }
        binding.myPurchasesButton.setOnClickListener {
            findNavController().safeNavigate(MyBvaFragmentDirections.actionMyBvaFragmentToPurchasesActivity())
        }
        binding.myOrdersButton.setOnClickListener {
            findNavController().safeNavigate(MyBvaFragmentDirections.actionMyBvaFragmentToOrdersFragment())
        }
        // The feature flag is read once per view creation, so a changed remote value shows only
        // after the view is rebuilt.
        binding.pickupCalendarButton.visibility =
            if (RemoteConfigManagerImpl.getBoolean("ff_pickup_calendar")) View.VISIBLE else View.GONE
        binding.pickupCalendarButton.setOnClickListener {
            findNavController().safeNavigate(MyBvaFragmentDirections.actionMyBvaFragmentToPickupCalendarFragment())
        }
        binding.preferredCurrencyButton.setOnClickListener {
            // Uses the delegated CurrencySelectListenerImpl and passes it the view's lifecycle
            // scope rather than the fragment's.
            showAllAvailableCurrencies(requireContext(), childFragmentManager, viewLifecycleOwner.lifecycleScope)
        }
        binding.settingsButton.setOnClickListener {
            findNavController().safeNavigate(MyBvaFragmentDirections.actionMyBvaFragmentToSettingsFragment())
        }
        binding.faqSectionButton.setOnClickListener {
            findNavController().safeNavigate(MyBvaFragmentDirections.actionMyBvaFragmentToFaqFragment())
        }
        binding.customerServiceButton.setOnClickListener { emailHelper.sendFeedbackMail(requireContext()) }
        // No navigation happens here; the view model reports the outcome as a status, and
        // handleStatus reacts to Reset.
        binding.logoutButton.setOnClickListener { activityViewModel.logOut() }

        binding.versionTextView.text = getString(R.string.version, "7.22", 481)
        // A long press on the version opens the debug menu.
        binding.versionTextView.setOnLongClickListener {
            findNavController().safeNavigate(MyBvaFragmentDirections.actionMyBvaFragmentToDebugFragment())
            // Returning true consumes the long press, so the view gets no ordinary click after it.
            true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so the handlers never write to a binding left over from an earlier view.
        activityViewModel.state.observe(viewLifecycleOwner, ::handleState)
        activityViewModel.status.observe(viewLifecycleOwner, ::handleStatus)
        activityViewModel.badge.observe(viewLifecycleOwner, ::handleBadge)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, for example after coming back from profile
        // completion, so guest status and the welcome text are re-evaluated.
        activityViewModel.refreshProfile()
    }

    private fun handleState(state: MyBvaViewModel.State) {
        // Any other state leaves the views as they were last set.
        if (state is MyBvaViewModel.State.Loaded) {
            val isGuest = activityViewModel.isGuestAccount()
            // A null profile keeps whatever welcome text is already shown.
            state.profile?.let { binding.welcomeTextView.text = getString(R.string.dashboard_welcome_name, it.buyer.firstName) }
            // Exactly one of these two entries is visible: a guest sees the complete-profile
            // layout, and any other account sees My details.
            binding.completeProfileLayout.visibility = if (isGuest) View.VISIBLE else View.GONE
            binding.myDetailsButton.visibility = if (isGuest) View.GONE else View.VISIBLE
            binding.buyerScreening.setupWithScreeningResult(requireActivity(), state.screeningResult)
        }
    }

    private fun handleStatus(status: MyBvaViewModel.Status) {
        when (status) {
            MyBvaViewModel.Status.Reset -> {
                // After logging out the app starts again from the home screen.
                startActivity(HomeActivity.newInstance(requireContext(), clearStack = true))
            }
            is MyBvaViewModel.Status.Error -> showMessage(
                MessageManager.MessageType.ERROR,
                status.message.getString(resources)
            )
        }
    }

    /**
     * The lots badge is hidden when the dashboard total is 0 or less; a total of 3 shows "3". The
     * purchases badge is shown according to hasItems, not according to its total.
     */
    private fun handleBadge(badge: BadgeStatus) {
        val lots = badge.dashboard.getTotal()
        binding.myLotsBadge.text = lots.toString()
        binding.myLotsBadge.visibility = if (lots > 0) View.VISIBLE else View.GONE
        binding.myPurchasesBadge.text = badge.purchases.total.toString()
        binding.myPurchasesBadge.visibility = if (badge.purchases.hasItems) View.VISIBLE else View.GONE
    }
}

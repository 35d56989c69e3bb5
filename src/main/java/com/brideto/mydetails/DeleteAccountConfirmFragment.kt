/*
 * Shows the final step of account deletion and reacts to the states published by
 * DeleteAccountViewModel. The user must type the stored login email before Delete calls
 * deleteAccount. The resulting state then switches between the confirm layout, a loading overlay
 * and a status layout. A Deleted state shows the days remaining and the target date, blocks
 * navigation through the shared MyBvaViewModel and starts a one-second countdown that ends in
 * logOut. Recover and Log out both stop that countdown before calling the view model, and a
 * LoggedOut state restarts the app at AuctionsActivity in a new task.
 */
package com.brideto.mydetails

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.brideto.R
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.DummyEvent
import com.brideto.auctions.AuctionsActivity
import com.brideto.databinding.FragmentDeleteAccountConfirmBinding
import com.brideto.fragments.hideKeyboard
import com.brideto.fragments.logEvent
import com.brideto.fragments.showMessage
import com.brideto.helpers.DateTimeHelper
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.managers.MessageManager
import com.brideto.mybva.MyBvaViewModel
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import com.brideto.preferences.LoginPreferences
import com.brideto.validators.RequiredValidator

import java.time.LocalDateTime
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteAccountConfirmFragment : Fragment() {

    private val loginPreferences by lazy { LoginPreferences }

    private val activityViewModel: MyBvaViewModel by activityViewModels()

    /**
     * The factory gives the view model the preferences, the account and login repositories and
     * analytics, and viewModels keeps one instance scoped to this fragment.
     */
    private val viewModel: DeleteAccountViewModel by viewModels {
        DeleteAccountViewModelFactory(
            loginPreferences = loginPreferences,
            accountsRepository = AccountsRepositoryImpl,
            loginRepository = LoginRepositoryImpl.sharedInstance,
            analyticsManager = AnalyticsManagerImpl,
        )
    }

    /**
     * Assigned in onCreateView; the handlers, handleState and the countdown all read it, so none
     * of them may run before inflation.
     */
    lateinit var binding: FragmentDeleteAccountConfirmBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDeleteAccountConfirmBinding.inflate(inflater, container, false)

        // The validators run when validate() is called: the field must first be non-empty, then
        // exactly equal the email saved in loginPreferences.
        binding.emailCurrentTextInputLayout.apply {
            addValidator(resources.let { RequiredValidator(it) })
            addValidator(ExactMatchValidator(
                errorMessage = getString(R.string.delete_account_incorrect_password),
                match = loginPreferences.email,
            ))
        }

        binding.cancelButton.setOnClickListener {
            logEvent(DummyEvent("delete_account_cancel"))
            findNavController().popBackStack()
        }
        binding.deleteButton.setOnClickListener { validate() }
        binding.recoverButton.setOnClickListener {
            logEvent(DummyEvent("delete_account_recover"))
            // Stops the pending tick and resets the counter before asking the view model to
            // recover the account.
            cancelCountdown()
            viewModel.recoverAccount()
        }
        binding.logOutButton.setOnClickListener {
            cancelCountdown()
            viewModel.logOut()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties updates to the view, so a recreated view is
        // rendered again from the latest state.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }

    }

    /**
     * Only the first matching branch runs. Loading just shows the overlay and leaves the other
     * layouts as they were.
     */
    private fun handleState(state: DeleteAccountViewModel.State) {
        if (state == DeleteAccountViewModel.State.Idle) {
            binding.loadingLayout.loadingView.visibility = View.GONE
            binding.statusLayout.visibility = View.GONE
            binding.confirmLayout.visibility = View.VISIBLE
            activityViewModel.enableNavigation()
            return
        }

        if (state == DeleteAccountViewModel.State.Loading) {
            binding.loadingLayout.loadingView.visibility = View.VISIBLE
            return
        }

        // Blocked shows an error and leaves the screen without changing any layout.
        if (state == DeleteAccountViewModel.State.Blocked) {
            showMessage(MessageManager.MessageType.ERROR,
                getString(R.string.delete_account_not_possible))
            findNavController().popBackStack()
            return
        }

        if (state is DeleteAccountViewModel.State.Deleted) {
            binding.loadingLayout.loadingView.visibility = View.GONE
            binding.statusLayout.visibility = View.VISIBLE
            binding.confirmLayout.visibility = View.GONE

            binding.statusTextView.text = SpannableStringBuilder(getString(R.string.delete_account_countdown))
                .apply {
                    val dateFormatSpan = StyleSpan(Typeface.BOLD)
                    // start records the length before each append, so each span covers only the
                    // newly added text, and INCLUSIVE_EXCLUSIVE keeps later appends at the end
                    // outside it. With daysRemaining null, 30 is used: the bold part is a newline
                    // and 30, and the subtle-coloured date is 30 days from now.
                    var start = length
                    append(String.format(Locale.getDefault(), "\n%d", state.daysRemaining ?: DAYS_UNTIL_DELETE))
                    setSpan(dateFormatSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(getString(R.string.delete_account_countdown_days))
                    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_text_neutral_subtle_default))
                    start = length
                    val date = DateTimeHelper.getDateString(LocalDateTime.now().plusDays(state.daysRemaining?.toLong() ?: DAYS_UNTIL_DELETE.toLong()))
                    append(date)
                    setSpan(colorSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

            // Counts from the current timeRemaining, which cancelCountdown resets to 60.
            startCountdown()
            activityViewModel.blockNavigation()

            return
        }

        if (state == DeleteAccountViewModel.State.LoggedOut) {
            // CLEAR_TASK with NEW_TASK discards the current task, so Back cannot return to this
            // screen after logging out.
            val intent = Intent(requireContext(), AuctionsActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
            return
        }

        if (state is DeleteAccountViewModel.State.Error) {
            activityViewModel.enableNavigation()
            showMessage(MessageManager.MessageType.ERROR, state.message)
            binding.loadingLayout.loadingView.visibility = View.GONE
            return
        }

    }

    private fun validate() {
        // A false result leaves the field showing its validator error, and no deletion request is
        // made.
        if (!binding.emailCurrentTextInputLayout.validate()) {
            logEvent(DummyEvent("delete_account_wrong_email"))
            return
        }

        hideKeyboard()
        logEvent(DummyEvent("delete_account_confirm"))
        viewModel.deleteAccount()
    }

    companion object {
        const val DAYS_UNTIL_DELETE = 30
        const val COUNTDOWN_SECONDS = 60
    }

    /**
     * Seconds still to show on the log out button; each tick decrements it, and cancelCountdown
     * resets it.
     */
    var timeRemaining = COUNTDOWN_SECONDS

    // Ticks once per second on the log out button, logging out once the time has run out.
    fun startCountdown() {
        // Starting at 60, the button shows 60 down to 0, one value per second. The call after 0
        // sees -1 and logs out instead of scheduling another tick.
        if (timeRemaining < 0) {
            viewModel.logOut()
            return
        }

        // Each tick launches a new coroutine and stores it here, so logOutJob holds only the most
        // recent tick.
        logOutJob = viewLifecycleOwner.lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                binding.logOutButton.text = getString(R.string.delete_account_log_out, timeRemaining)
                timeRemaining--
                delay(1000L)
                startCountdown()
            }
        }
    }

    private var logOutJob: Job? = null
    /**
     * Cancels the stored tick and resets the counter, so a later startCountdown begins again from
     * the full 60 seconds.
     */
    private fun cancelCountdown() {
        logOutJob?.cancel()
        timeRemaining = COUNTDOWN_SECONDS
    }

}

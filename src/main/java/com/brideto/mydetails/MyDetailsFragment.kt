/*
 * Shows the signed-in buyer's account details and their platform deposit status, and handles
 * account actions such as changing email or password, deleting the account, and paying or
 * refunding a deposit. onCreateView inflates the binding and wires the buttons. onViewCreated
 * subscribes to the activity-scoped profile state and to the fragment-scoped deposit state and
 * status. onResume asks for a fresh deposit state, so the deposit panel reloads whenever the
 * screen returns to the foreground. Profile data flows from MyBvaViewModel into setupWithProfile,
 * while deposit data flows from MyDetailsViewModel into handleDepositState, which repaints the
 * shared deposit views, and into handleStatus, which handles one-off errors and browser launches.
 * Every handler reads the binding, so none may run before onCreateView assigns it.
 */
package com.brideto.mydetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.apollo.AzureSocketNegotiator
import com.brideto.apollo.WebSocketClientImpl
import com.brideto.biddetail.api.BidGraphImpl
import com.brideto.biddetail.repository.BidRepositoryImpl
import com.brideto.biddetail.repository.BidWebPubSubImpl
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.FragmentMyDetailsBinding
import com.brideto.fragments.logEvent
import com.brideto.fragments.safeNavigate
import com.brideto.fragments.showMessage
import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.fusionauth.FusionAuthFeatureFlag
import com.brideto.helpers.EmailHelper
import com.brideto.helpers.EmailHelperImpl
import com.brideto.helpers.HtmlHelper
import com.brideto.helpers.PriceHelper
import com.brideto.lotdetail.view.tintBackground
import com.brideto.managers.MessageManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.microsoft.B2CApplication
import com.brideto.microsoft.B2CFlow
import com.brideto.model.Currency
import com.brideto.mybva.MyBvaViewModel
import com.brideto.mybva.util.setupWithScreeningResult
import com.brideto.mydetails.model.BuyerProfile
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import com.brideto.ui.Text
import com.brideto.ui.setShowProgress

class MyDetailsFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so this fragment shares one MyBvaViewModel instance with
     * anything else in that activity, including the profile it loads and the refreshProfile calls
     * made below.
     */
    private val activityViewModel by activityViewModels<MyBvaViewModel>()

    /**
     * The factory lambda runs only when the view model is first created for this fragment. It
     * reads string resources, so it must not be triggered before the fragment is attached.
     */
    private val viewModel: MyDetailsViewModel by viewModels {
        // The controller gets two separate BidGraphImpl instances: one for the pub-sub connection
        // and one for the bid repository.
        MyDetailsViewModelFactory(
            depositController = DepositControllerImpl(
                urlScheme = resources.getString(R.string.url_scheme),
                urlHost = resources.getString(R.string.url_host_profile_deposits),
                accountsRepository = AccountsRepositoryImpl,
                analyticsManager = AnalyticsManagerImpl,
                webPubSub = BidWebPubSubImpl(
                    graph = BidGraphImpl(),
                    socketNegotiator = AzureSocketNegotiator.create(),
                    socketClient = WebSocketClientImpl()
                ),
                bidRepository = BidRepositoryImpl(BidGraphImpl())
            )
        )
    }
    /**
     * Lazily resolves the email helper object. deleteAccount is its only user in this class.
     */
    private val emailHelper: EmailHelper by lazy { EmailHelperImpl }

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException,
     * which is why every handler depends on that call having run.
     */
    lateinit var binding: FragmentMyDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentMyDetailsBinding.inflate(inflater, container, false)

        // The refund and pay buttons call straight into the view model, and their results come
        // back through the observers registered in onViewCreated. The other buttons are handled by
        // local methods.
        binding.myDetailsButton.setOnClickListener {
            safeNavigate(R.id.action_myDetailsFragment_to_editPersonalDetailsFragment)
        }

        binding.changeEmailButton.setOnClickListener { changeEmail() }
        binding.changePasswordButton.setOnClickListener { changePassword() }
        binding.requestRefundButton.setOnClickListener { viewModel.startDepositRefund() }
        binding.deleteAccountButton.setOnClickListener { deleteAccount() }
        binding.depositRejectedButton.setOnClickListener { openDepositHelp() }
        binding.payDepositButton.setOnClickListener { viewModel.startDeposit() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // they are not duplicated when the view is recreated from the back stack.
        activityViewModel.state.observe(this.viewLifecycleOwner, ::handleProfileState)
        viewModel.depositState.observe(this.viewLifecycleOwner, ::handleDepositState)
        viewModel.depositStatus.observe(this.viewLifecycleOwner, ::handleStatus)

        // When the remote flag is off, the deposit section is hidden. setupWithProfile also hides
        // it for a null profile, and nothing in this class makes it visible again.
        if (!RemoteConfigManagerImpl.getBoolean("ff_platform_deposits")) {
            binding.layoutDeposits.visibility = View.GONE
        }
    }

    /**
     * Runs on every resume, including the return from a browser opened by the OpenBrowser status,
     * so the deposit state is reloaded after the user comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshDeposit()
    }

    /**
     * Only Loaded is acted on; any other state leaves the previously shown profile and screening
     * result in place.
     */
    private fun handleProfileState(state: MyBvaViewModel.State) {
        if (state is MyBvaViewModel.State.Loaded) {
            setupWithProfile(state.profile)
            binding.buyerScreening.setupWithScreeningResult(requireActivity(), state.screeningResult)
        }
    }

    /**
     * Errors are shown only when the host is a BaseActivity; with any other host the cast yields
     * null and the message is dropped. Event statuses are ignored here.
     */
    private fun handleStatus(status: DepositController.Status) {
        when (status) {
            is DepositController.Status.Error -> (activity as? BaseActivity)?.showMessage(
                MessageManager.MessageType.ERROR,
                status.message.getString(resources)
            )

            is DepositController.Status.OpenBrowser -> {
                val intent = Intent(Intent.ACTION_VIEW, status.uri)
                // Wrapping the intent in an untitled chooser lets the user pick which app opens
                // the URI instead of using a default.
                startActivity(Intent.createChooser(intent, null))
            }

            is DepositController.Status.Event -> {}
        }
    }

    /**
     * Each branch updates only some views, so what is on screen also depends on earlier states.
     * For example, RefundPending disables requestRefundButton and only showDepositAmountGreen
     * enables it again, while Init and NoDeposit reset its text and progress but not its enabled
     * flag or tint.
     */
    private fun handleDepositState(state: DepositController.State) {
        when (state) {
            DepositController.State.Init -> {
                binding.requestRefundButton.setShowProgress(false)
                binding.requestRefundButton.setText(R.string.request_refund)
                binding.depositStatusNone.visibility = View.GONE
                binding.depositStatusPaid.visibility = View.GONE
                binding.depositStatusRejected.visibility = View.GONE
            }

            DepositController.State.RequestingDeposit -> {
                binding.payDepositButton.setShowProgress(true)
            }

            is DepositController.State.ActiveDeposit -> {
                binding.payDepositButton.setShowProgress(false)
                binding.depositStatusRejected.visibility = View.GONE
                binding.depositStatusNone.visibility = View.GONE
                binding.depositAmountText.text = PriceHelper.getFormattedMoney(state.deposit.depositAmount)
                showDepositAmountGreen()
            }

            // The explanation text is swapped for the exemption message and the refund button is
            // hidden. No other branch sets that button back to visible.
            DepositController.State.ActiveAccess -> {
                binding.payDepositButton.setShowProgress(false)
                binding.depositExplanationText.setText(R.string.deposit_exemption)
                binding.depositStatusRejected.visibility = View.GONE
                binding.requestRefundButton.visibility = View.GONE
                binding.depositStatusNone.visibility = View.GONE
                binding.depositAmountText.setText(R.string.deposit_active)
                showDepositAmountGreen()
            }

            // Shows the no-deposit panel and hides the paid and rejected panels, stopping both
            // button spinners.
            DepositController.State.NoDeposit -> {
                binding.payDepositButton.setShowProgress(false)
                binding.requestRefundButton.setShowProgress(false)
                binding.requestRefundButton.setText(R.string.request_refund)
                binding.depositStatusNone.visibility = View.VISIBLE
                binding.depositStatusPaid.visibility = View.GONE
                binding.depositStatusRejected.visibility = View.GONE
            }

            is DepositController.State.PreflightFailed -> {
                binding.depositStatusNone.visibility = View.GONE
                showDepositAmountGray()
                showDepositRefundError(state.reason.localized)
            }

            is DepositController.State.RefundFailed -> {
                showDepositRefundError(state.reason)
                showDepositAmountGray()
            }

            is DepositController.State.RequestingRefund -> {
                binding.depositStatusRejected.visibility = View.GONE
                binding.requestRefundButton.setShowProgress(true)
                binding.requestRefundButton.setText(R.string.requesting)
            }

            is DepositController.State.RefundPending -> {
                // Repaints the paid panel, amount text and refund button in warning colours. The
                // button is left disabled with the pending label, so a second refund request
                // cannot be started.
                binding.depositStatusPaid.tintBackground(R.color.color_background_warning_subtle_default)
                binding.depositAmountText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_text_warning_default
                    )
                )
                ViewCompat.setBackgroundTintList(
                    binding.requestRefundButton,
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.color_background_warning_default
                    )
                )

                binding.depositStatusPaid.visibility = View.VISIBLE
                binding.requestRefundButton.setShowProgress(false)
                binding.requestRefundButton.setText(R.string.pending_refund)
                binding.requestRefundButton.isEnabled = false
                binding.depositStatusRejected.visibility = View.GONE
            }
        }
    }

    /**
     * Shared by ActiveDeposit and ActiveAccess. It paints the paid panel in success colours and
     * restores the refund button to enabled with its default label, undoing the gray and pending
     * states.
     */
    private fun showDepositAmountGreen() {
        binding.depositStatusPaid.tintBackground(R.color.color_background_success_subtle_default)
        binding.depositAmountText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_text_success_default
            )
        )
        ViewCompat.setBackgroundTintList(
            binding.requestRefundButton,
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.selector_success_button
            )
        )
        binding.requestRefundButton.setShowProgress(false)
        binding.requestRefundButton.setText(R.string.request_refund)
        binding.requestRefundButton.isEnabled = true
        binding.depositStatusPaid.visibility = View.VISIBLE
    }

    /**
     * This leaves requestRefundButton disabled until showDepositAmountGreen enables it again.
     */
    private fun showDepositAmountGray() {
        binding.depositStatusPaid.tintBackground(R.color.color_background_neutral_obvious_default)
        binding.depositAmountText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_text_neutral_subtle_default
            )
        )
        ViewCompat.setBackgroundTintList(
            binding.requestRefundButton,
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.color_background_neutral_obvious_default
            )
        )
        binding.requestRefundButton.setShowProgress(false)
        binding.requestRefundButton.setText(R.string.cannot_refund_deposit)
        binding.requestRefundButton.isEnabled = false
        binding.depositStatusPaid.visibility = View.VISIBLE
    }

    /**
     * Makes the rejection panel visible and resolves the reason Text against resources. The panel
     * stays visible until a later state hides it.
     */
    private fun showDepositRefundError(reason: Text) {
        binding.requestRefundButton.setShowProgress(false)
        binding.depositStatusRejected.visibility = View.VISIBLE
        binding.rejectReasonText.text = reason.getString(resources)
    }

    /**
     * A null profile hides the edit-details button and the whole deposit section instead of
     * showing empty fields.
     */
    private fun setupWithProfile(profile: BuyerProfile?) {
        if (profile == null) {
            binding.myDetailsButton.visibility = View.GONE
            binding.layoutDeposits.visibility = View.GONE
        } else {
            binding.usernameTextView.text = profile.buyer.buyerName

            // The format arguments are a fixed literal followed by the buyer's external id, in the
            // order the string resource expects.
            binding.buyerIdTextView.text =
                getString(R.string.my_details_buyer_id, "B1", profile.buyer.externalBuyerId)

            binding.accountTypeTextView.setText(
                if (profile.buyer.isCompany) {
                    R.string.registration_field_business
                } else {
                    R.string.registration_field_consumer
                }
            )

            binding.fullNameTextView.text = profile.combinedName

            binding.contactNumberTextView.text = profile.buyer.mobileNumber
            binding.emailTextView.text = profile.buyer.email

            binding.myDetailsButton.visibility = View.VISIBLE

            // The same remote-config threshold appears twice: formatted as whole euros in bold in
            // the explanation, and passed raw to deposit_prompt, where that resource's format
            // specifier decides how the BigDecimal prints.
            val amountThreshold =
                RemoteConfigManagerImpl.getBigDecimal("ff_platform_deposit_threshold")

            // The bold tags pass through getString unchanged and are only interpreted by
            // HtmlHelper.fromHtml below, so formatting must happen before HTML parsing.
            val depositExplanationArgs = arrayOf(
                "<b>${PriceHelper.getFormattedIntegerCurrency(amountThreshold, Currency.EUR)}</b>",
                "",
            )
            val depositExplanationUnformatted = getString(R.string.deposit_explanation, *depositExplanationArgs)
            binding.depositExplanationText.text = HtmlHelper.fromHtml(depositExplanationUnformatted)

            val noDepositPromptArgs = arrayOf<Any?>(amountThreshold)
            val noDepositPromptString = getString(R.string.deposit_prompt, *noDepositPromptArgs)
            binding.noDepositHint.text = noDepositPromptString
        }
    }

    /**
     * When useFusionAuth is on, the flow is started with no completion handling here. Otherwise,
     * the callback refreshes the shared profile on success so the new email is shown; any
     * non-success result is ignored without a message.
     */
    private fun changeEmail() {
        if (FusionAuthFeatureFlag.useFusionAuth) {
            FusionAuthApplication.changeEmail(requireActivity())
        } else {
            B2CApplication.authorize(requireActivity(), B2CFlow.CHANGE_EMAIL) { result ->
                if (result is B2CApplication.LoginResult.Success) {
                    activityViewModel.refreshProfile()
                    showMessage(MessageManager.MessageType.SUCCESS, getString(R.string.change_email_changed_successfully))
                }
            }
        }
    }

    /**
     * Same branching as changeEmail, except a successful change only shows a message, because no
     * displayed field depends on the password.
     */
    private fun changePassword() {
        if (FusionAuthFeatureFlag.useFusionAuth) {
            FusionAuthApplication.changePassword(requireActivity())
        } else {
            B2CApplication.authorize(requireActivity(), B2CFlow.CHANGE_PASSWORD) { result ->
                if (result is B2CApplication.LoginResult.Success) {
                    showMessage(MessageManager.MessageType.SUCCESS, getString(R.string.change_password_success))
                }
            }
        }
    }


    /**
     * Deletion is requested by opening an email draft built from string resources, not through a
     * view model call.
     */
    private fun deleteAccount() {
        emailHelper.sendEmail(
            requireContext(),
            "info@company.example",
            getString(R.string.delete_account_check_title),
            getString(R.string.email_template)
        )
    }

    /**
     * Opens the deposit refund help page in a custom tab, then logs the read-more analytics event
     * after the tab has been requested.
     */
    private fun openDepositHelp() {
        CustomTabActivityHelperImpl().openCustomTab(requireContext(), getString(R.string.deposit_refund_url))
        logEvent(BasicEvent("Deposit_refund_read_more"))
    }

}

/*
 * Shows a bid form for one lot and lets the user edit the amount, switch automatic bidding on or
 * off, review the costs and any deposit requirement, and place the bid. The lot travels in the
 * launching intent, and the lazily built view model is wired from it to repositories, a deposit
 * controller and a bid placer. The activity observes four streams from the view model: lot
 * details, the bid state paired with the deposit state, one-off events and deposit statuses, and
 * it redraws the screen from them. User actions feed the typed amount and the switch value back
 * into the view model, which answers with new states. The LotDetail extra must be present before
 * the view model is first touched, and the caller gets RESULT_SUCCESS or RESULT_ERROR back.
 */
package com.brideto.biddetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.analytics.screens.BidScreenView
import com.brideto.apollo.AzureSocketNegotiator
import com.brideto.apollo.WebSocketClientImpl
import com.brideto.app.formattedClosing
import com.brideto.app.Preposition
import com.brideto.app.combineWith
import com.brideto.auctions.filter.getFlagEmoji
import com.brideto.biddetail.api.BidGraphImpl
import com.brideto.biddetail.bidhistory.AllBidHistoryDialogFragment
import com.brideto.biddetail.bidhistory.BidHistoryFragment
import com.brideto.biddetail.helper.BidPlacerImpl
import com.brideto.biddetail.model.CostBreakdown
import com.brideto.biddetail.model.DepositConfig
import com.brideto.biddetail.repository.BidRepositoryImpl
import com.brideto.biddetail.repository.BidWebPubSubImpl
import com.brideto.databinding.ActivityBidDetailBinding
import com.brideto.databinding.ItemCostBreakdownBinding
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.LinkUtils
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.helpers.PriceHelper
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.lotdetail.SemiModalInfoDialogFragment
import com.brideto.lotdetail.model.BidStatus
import com.brideto.lotdetail.model.Lot
import com.brideto.lotdetail.model.LotDetail
import com.brideto.lotdetail.model.SaleTerm
import com.brideto.lotdetail.view.SaleTermView
import com.brideto.lots.repository.LotsPubSubImpl
import com.brideto.managers.MessageManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.model.Currency
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl
import com.brideto.multicurrency.utils.setUpLocalCurrency
import com.brideto.mydetails.DepositControllerImpl
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import com.brideto.mylots.manager.MyLotsManagerImpl
import com.brideto.preferences.LoginPreferences
import com.brideto.ui.BVACustomLinkMovementMethod
import com.brideto.ui.Text
import com.google.android.material.tabs.TabLayout
import com.brideto.mydetails.DepositController
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Callers build the launching intent through newIntent, and the only outcomes reported back are
 * the two result codes in the companion object.
 */
class BidDetailActivity : BaseActivity() {

    /**
     * The factory runs on the first access to viewModel, so it reads lotDetailExtra and the
     * tracking source from whatever intent the activity holds at that moment.
     */
    private val viewModel: BidDetailViewModel by viewModels {
        // The same repository is shared by the view model and the bid placer
        val bidRepository = BidRepositoryImpl(BidGraphImpl())
        BidDetailViewModelFactory(
            application = BVAApplication.application,
            lotDetail = lotDetailExtra,
            startEdit = startEditing,
            repository = bidRepository,
            myLotsManager = MyLotsManagerImpl,
            analyticsManager = AnalyticsManagerImpl,
            accountsRepository = AccountsRepositoryImpl,
            remoteConfigManager = RemoteConfigManagerImpl,
            depositController = DepositControllerImpl(
                urlScheme =  resources.getString(R.string.url_scheme),
                urlHost = resources.getString(R.string.url_host_profile_deposits),
                accountsRepository = AccountsRepositoryImpl,
                bidRepository = BidRepositoryImpl(BidGraphImpl()),
                webPubSub = BidWebPubSubImpl(BidGraphImpl(), AzureSocketNegotiator.create(), WebSocketClientImpl()),
                analyticsManager = AnalyticsManagerImpl,
            ),
            lotsWebPubSub = LotsPubSubImpl,
            credentials = LoginPreferences,
            bidPlacer = BidPlacerImpl(
                repository = bidRepository,
                analyticsManager = AnalyticsManagerImpl,
                myLotsManager = MyLotsManagerImpl,
                accountsRepository = AccountsRepositoryImpl,
                loginRepository = LoginRepositoryImpl.sharedInstance,
                auction = lotDetailExtra.auction,
            ),
            lotDetailsTrackingSource = LotDetailsTrackingSource.valueOfOrNull(
                intent.getStringExtra(BUNDLE_EXTRA_TRACKING_SOURCE)
            )
        )
    }

    /**
     * These are the two total rows that are hidden together while no breakdown is available and
     * shown again once one arrives.
     */
    private val breakdownViews: List<View> by lazy {
        listOf(binding.textViewTotalEntitlement, binding.textViewTotal)
    }

    /**
     * Created once and attached to the history container only the first time the history tab is
     * selected.
     */
    private val bidHistoryFragment by lazy { BidHistoryFragment() }

    private val multiCurrencyRepository: MultiCurrencyRepositoryImpl by lazy { MultiCurrencyRepositoryImpl }

    /**
     * Read once for each activity instance. A business account sees the subtotal as its total and
     * has every VAT row hidden.
     */
    private val isBusinessAccount by lazy { AccountsRepositoryImpl.isBusinessAccount() }

    /**
     * The amount counts as being edited exactly while its text field holds focus. The Enter-key
     * handling and the auto-bid switch both depend on this.
     */
    private val isEditing: Boolean
        get() = binding.editTextBidAmount.hasFocus()

    /**
     * True while the history tab is selected, so setupCostBreakdown must not bring the costs
     * layout back over the history.
     */
    private val isBidBreakdownVisible: Boolean
        get() = binding.tabLayout.selectedTabPosition == BID_HISTORY_TAB_POSITION

    /**
     * Re-read from the extras on every access. requireNotNull throws IllegalArgumentException when
     * the extra is missing.
     */
    private val lotDetailExtra: LotDetail
        get() = requireNotNull(
            intent.extras?.let { BundleCompat.getParcelable(it, BUNDLE_EXTRA_LOT_DETAIL, LotDetail::class.java) }
        )

    /**
     * Backed by the intent itself: the setter writes the value back into the intent's extras, so
     * any later read of the same intent, including by a factory run again, sees the new value.
     */
    private var startEditing: Boolean
        get() = intent.extras?.getBoolean(EXTRA_EDITING) ?: false
        set(value) {
            intent.putExtra(EXTRA_EDITING, value)
        }

    private lateinit var binding: ActivityBidDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableTransitionAnimations()

        super.onCreate(savedInstanceState)

        // Finish the activity if the extras don't contain a LotDetail.
        (intent.extras ?: Bundle()).run {
            // This must return before line 160. The first access to viewModel runs the factory,
            // and the factory reads lotDetailExtra and the bid placer's auction. The check also
            // runs when the intent carries no extras at all.
            if (!containsKey(BUNDLE_EXTRA_LOT_DETAIL)) {
                analyticsManager.logError(
                    throwable = IllegalStateException("Cannot create activity without LotDetail extra"),
                    preLogs = listOf("intent.data = ${intent.data?.toString() ?: "<none>"}")
                )
                // Ends the activity with RESULT_ERROR and no result data. The return skips all
                // view setup, so binding is never initialised on this path.
                finishActivity(resultCode = RESULT_ERROR, resultIntent = null)
                return
            }
        }

        // Registering the view model as a lifecycle observer is also the first access to
        // viewModel, and that access runs the factory.
        lifecycle.addObserver(viewModel)
        // binding must exist before any observer callback or setupUI writes into its views.
        binding = ActivityBidDetailBinding.inflate(layoutInflater)
        viewModel.lotDetails.observe(this) { setupLot(it) }
        // setupState reads the bid state from first and the deposit state from second.
        viewModel.state.combineWith(viewModel.depositState).observe(this) { setupState(it.first, it.second) }
        viewModel.event.observe(this) { handleEvent(it) }
        viewModel.depositStatus.observe(this) { handleDepositStatus(it) }
        // repeatOnLifecycle starts the timer loop each time the activity resumes and cancels it
        // when the activity leaves RESUMED. The countdown therefore ticks only while the screen is
        // in front.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                refreshClosingTimer()
            }
        }

        setContentView(binding.root)
        setSupportActionBar(binding.toolbarInclude.toolbar)
        showBackButton()

        setupUI()
    }

    /**
     * onNewIntent does not call setIntent, so getIntent keeps returning the first intent, and
     * lotDetailExtra and startEditing keep reading its extras. The new intent only makes the
     * activity resubmit the amount currently in the field.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        updateBid()
    }

    override fun onResume() {
        super.onResume()
        // The deposit status is refreshed on every resume, for example after coming back from the
        // browser opened by handleDepositStatus.
        viewModel.refreshDeposit()
        // The screen view is logged on every resume. The favourite flag is looked up at that
        // moment.
        analyticsManager.logScreenView(
            BidScreenView(
                lot = lotDetailExtra.lot,
                auction = lotDetailExtra.auction,
                favorite = MyLotsManagerImpl.isLotFavorite(lotDetailExtra.lot.id)
            )
        )
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun finishWithAnimation() {
        // finishAfterTransition plays the exit transition before the activity finishes.
        finishAfterTransition()
    }

    private fun setupUI() {
        // These layouts start hidden. setupDeposit and setupCostBreakdown reveal them once the
        // first state arrives.
        binding.placeBidLayout.isVisible = false
        binding.depositPaidLayout.isVisible = false
        binding.linearLayoutAutomaticBid.isVisible = false

        binding.extraTermsCheckBox.setOnCheckedChangeListener(checkChangedListener)
        val linkMovementMethod = BVACustomLinkMovementMethod(this)
        binding.extraTermsTextView.movementMethod = linkMovementMethod
        binding.bidTermsTextView.movementMethod = linkMovementMethod

        // The Enter key counts only while the field has focus, but IME Done always counts.
        // Returning true consumes the action, so the IME does not handle it again.
        binding.editTextBidAmount.setOnEditorActionListener { _, actionId, event ->
            if ((isEditing && event?.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                updateBid()
                true
            } else {
                false
            }
        }
        // Losing focus while the input is showing commits the typed amount in the same way as
        // Done. The visibility check skips the focus loss that follows once Idle has already
        // hidden the input.
        binding.editTextBidAmount.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.layoutTextInput.isVisible) {
                updateBid()
            }
        }

        binding.relativeLayoutBidAmount.setOnClickListener {
            // A tap on the displayed amount asks the view model to enter editing with the current
            // switch value. The Editing state then shows the input.
            viewModel.editBid(binding.autoBidSwitch.isChecked)
        }

        binding.updateButton.setOnClickListener {
            updateBid()
        }

        binding.autoBidSwitch.setOnCheckedChangeListener { _, isChecked ->
            // only confirm the bid when the amount isn't being edited
            updateBid(confirm = !isEditing)
            // The amount in the field is resubmitted with the new switch value, and the analytics
            // event name depends on the new switch position.
            val actionString =
                if (isChecked) "bidscreen_autobid_activate" else "bidscreen_autobid_deactivate"
            analyticsManager.logEvent(BasicEvent(actionString))
        }

        binding.autoBidHowButton.setOnClickListener {
            AllBidHistoryDialogFragment.newInfoInstance().show(supportFragmentManager, "autobid_info")
        }

        binding.bidNowButton.setOnClickListener {
            // The analytics event records the lot's lcaValue as CO2_Emission_Saved, or 0.0 when
            // the lot has none.
            viewModel.placeBid()
            analyticsManager.logEvent(
                BasicEvent(
                    "bidscreen_bid_place",
                    mapOf(
                        "CO2_Emission_Saved" to (lotDetailExtra.lot.lcaValue?.toDouble() ?: 0.0)
                    )
                )
            )
        }

        // A non-null country list shows the warning and makes its text open the country dialog. A
        // null list hides the warning, because also returns its non-null receiver and skips the
        // run branch.
        viewModel.deliveryCountries?.also { countryCodes ->
            binding.homeDeliveryWarning.visibility = View.VISIBLE
            binding.deliveryWarningText.setOnClickListener {
                showDeliveryWarning(countryCodes)
            }
        } ?: run {
            binding.homeDeliveryWarning.visibility = View.GONE
        }

        binding.tabLayout.run {
            addOnTabSelectedListener(tabSelectedListener)
            // The tabs are visible only when the ff_bid_history remote flag is true. Otherwise the
            // costs layout stays the only content.
            isVisible = RemoteConfigManagerImpl.getBoolean("ff_bid_history")
        }

        hideMinimumBidError()
    }

    /**
     * Runs on every lotDetails emission. It redraws the timer and the sale term, prefills the next
     * bid amount and rebuilds the bid terms text.
     */
    private fun setupLot(lotDetail: LotDetail) {
        val lot = lotDetail.lot
        val bidStatus = lotDetail.bidStatus

        setupClosingTimer(lot)
        binding.saleTermView.viewModel = (
            SaleTermView.ViewModel(
                lotStatus = AuctionAndLotHelper.getTimeState(lot),
                bidStatus = bidStatus,
                bidCount = lot.bidCount,
                currency = lot.currencyCode,
                latestBidAmount = lot.latestBidAmount,
                saleTerm = lot.saleTerm,
                multiCurrencyRepository = MultiCurrencyRepositoryImpl,
                fragmentManager = supportFragmentManager,
                onSaleTermClick = {
                    SemiModalInfoDialogFragment.newInstance(it.title, it.description)
                        .show(supportFragmentManager, "allocation")
                },
            )
        )

        // nextBidAmount!! throws when the lot has no next amount. toInt drops any fraction, so
        // 125.5 is prefilled as "125", and the digits follow the default locale.
        binding.editTextBidAmount.setText(String.format(Locale.getDefault(), "%d", lot.nextBidAmount!!.toInt()))

        binding.currentLocalBidValue.setUpLocalCurrency(multiCurrencyRepository, lot.currencyCode, lot.nextBidAmount,
            fragmentManager = supportFragmentManager)
        // This sets the minimum-bid hint from the lot's next amount. The Editing state later
        // replaces it with state.minAmount.
        binding.belowIncrementTextView.text =
            getString(
                R.string.bid_detail_below_increment,
                PriceHelper.getFormattedIntegerCurrency(lot.nextBidAmount, lot.currencyCode),
            )

        // For the two open reserve price sale terms, the reserve disclaimer comes first, followed
        // by two <br> only when terms and conditions follow. A lot with any other sale term and no
        // terms text yields an empty string, so the terms view is hidden.
        val bidTermsTextBuilder = StringBuilder()
        if (arrayOf(SaleTerm.OPEN_RESERVE_PRICE_ACHIEVED, SaleTerm.OPEN_RESERVE_PRICE_NOT_ACHIEVED).contains(lot.saleTerm)) {
            bidTermsTextBuilder.append(getString(R.string.bid_disclaimer_reserve_price))
            if (lot.termsAndConditionsText != null) {
                bidTermsTextBuilder.append("<br><br>")
            }
        }
        lot.termsAndConditionsText?.also { text ->
            bidTermsTextBuilder.append(text.getString(resources))
        }
        LinkUtils.setHtml(binding.bidTermsTextView, bidTermsTextBuilder.toString(), true)
        binding.bidTermsTextView.isVisible = bidTermsTextBuilder.isNotBlank()
    }

    /**
     * The first delay leaves the value drawn by setupLot in place for a second. After that the
     * loop redraws the closing text every second from the latest lot, and it ends only when delay
     * throws on cancellation.
     */
    private suspend fun refreshClosingTimer() {
        delay(1_000)
        while (true) {
            setupClosingTimer(viewModel.lotDetails.value?.lot)
            delay(1_000)
        }
    }

    private fun setupClosingTimer(lot: Lot?) {
        // There is nothing to draw before the first lotDetails value arrives.
        lot ?: return
        binding.closingTimerValue.text =
            lot.endDate.formattedClosing(
                currentTime = DateTimeHelper.currentTime,
                preposition = Preposition.AT,
                resources = resources,
            )
    }

    /**
     * Each state redraws the views it owns. Loading only shows the overlay, so everything else
     * keeps what the previous state drew.
     */
    private fun setupState(state: BidDetailViewModel.State, depositState: DepositController.State) {
        when (state) {
            /* --- Idle -------------------------------------------------------------------------------------- */
            is BidDetailViewModel.State.Idle -> {
                // start editing will only apply the first time on the first load
                startEditing = false
                binding.autoBidSwitch.isEnabled = true
                binding.progressBar.visibility = View.INVISIBLE
                binding.loadingLayout.loadingView.visibility = View.GONE
                // Idle shows the amount as formatted read-only text and hides the input field and
                // the Update button.
                binding.textViewBidAmountInteger.text = PriceHelper.getFormattedIntegerCurrency(state.bidAmount, state.currency)
                binding.currentLocalBidValue.setUpLocalCurrency(multiCurrencyRepository, state.currency, state.bidAmount,
                    fragmentManager = supportFragmentManager)
                binding.textViewBidAmountInteger.visibility = View.VISIBLE
                binding.layoutTextInput.visibility = View.GONE
                binding.updateButton.visibility = View.GONE
                binding.bidNowButton.visibility = View.VISIBLE
                // The terms stay hidden when setupLot produced no text, even though Editing and
                // FetchingBreakdown had made the view invisible.
                binding.bidTermsTextView.isVisible = binding.bidTermsTextView.text.isNotBlank()
                hideKeyboard(binding.editTextBidAmount)

                // The Bid Now button is disabled while the amount is below the minimum. This is
                // also the only place that enables it again after the extra-terms checkbox is
                // unchecked.
                binding.bidNowButton.isEnabled = !state.belowMin
                hideMinimumBidError()

                setupBidStatus(state.bidStatus)
                setupCostBreakdown(
                    bidAmount = state.bidAmount,
                    breakdown = state.breakdown,
                    currency = state.currency,
                    autoBid = state.autoBidAmount,
                    isMarginLot = state.isMarginLot,
                )
                // Idle reads breakdown without a null check, and the deposit amount comes from
                // that breakdown.
                setupDeposit(state.depositConfig, state.breakdown.deposit?.amount, state.currency, depositState)

                if (state.belowMin) showMinimumBidError() else hideMinimumBidError()
            }

            /* --- Editing -------------------------------------------------------------------------------------- */
            is BidDetailViewModel.State.Editing -> {
                binding.autoBidSwitch.isEnabled = true
                binding.progressBar.visibility = View.INVISIBLE
                binding.loadingLayout.loadingView.visibility = View.GONE
                // The field shows the amount without its fraction, in the same way the lot prefill
                // does.
                binding.editTextBidAmount.setText(String.format(Locale.getDefault(), "%d", state.bidAmount.toInt()))
                binding.textViewBidAmountInteger.visibility = View.GONE
                binding.layoutTextInput.visibility = View.VISIBLE
                binding.belowIncrementTextView.text =
                    getString(
                        R.string.bid_detail_below_increment,
                        PriceHelper.getFormattedIntegerCurrency(state.minAmount, state.currency)
                    )
                binding.bidNowButton.visibility = View.GONE
                binding.updateButton.visibility = View.VISIBLE
                binding.bidTermsTextView.visibility = View.INVISIBLE
                // The field takes focus with the caret at the end of the text, and the keyboard
                // opens after one second. The launch is tied to lifecycleScope, so it is cancelled
                // if the activity is destroyed during the delay.
                binding.editTextBidAmount.apply {
                    requestFocus()
                    text?.run {
                        setSelection(length)
                        lifecycleScope.launch {
                            delay(1000) // Show the keyboard after a short delay
                            showKeyboard(binding.editTextBidAmount)
                        }
                    }
                }

                setupCostBreakdown(
                    bidAmount = state.bidAmount,
                    breakdown = state.breakdown,
                    currency = state.currency,
                    autoBid = state.autoBidAmount,
                    isMarginLot = state.isMarginLot,
                )
                // In Editing the breakdown may be null, in which case setupCostBreakdown hides the
                // cost rows.
                setupDeposit(state.depositConfig, state.breakdown?.deposit?.amount, state.currency, depositState)

                if (state.belowMin) showMinimumBidError() else hideMinimumBidError()
            }

            /* --- Loading -------------------------------------------------------------------------------------- */
            BidDetailViewModel.State.Loading -> {
                binding.loadingLayout.loadingView.visibility = View.VISIBLE
            }

            /* --- FetchingBreakdown -------------------------------------------------------------------------------------- */
            is BidDetailViewModel.State.FetchingBreakdown -> {
                binding.progressBar.visibility = View.VISIBLE
                // Passing a null breakdown hides the cost rows while the new breakdown loads. The
                // deposit still shows the amount from state.breakdown, but with no config.
                setupCostBreakdown(
                    bidAmount = state.bidAmount,
                    breakdown = null,
                    currency = state.currency,
                    autoBid = state.autoBidAmount,
                    isMarginLot = state.isMarginLot,
                )
                setupDeposit(null, state.breakdown?.deposit?.amount, state.currency, depositState)
                hideMinimumBidError()
                binding.textViewBidAmountInteger.text = PriceHelper.getFormattedIntegerCurrency(state.bidAmount, state.currency)
                // The switch stays disabled until the next Idle or Editing state enables it again.
                binding.autoBidSwitch.isEnabled = false
                // INVISIBLE keeps the button's space only when it was showing. A button left GONE
                // by Editing stays gone.
                if (binding.bidNowButton.isVisible) {
                    binding.bidNowButton.visibility = View.INVISIBLE
                }
                binding.updateButton.visibility = View.GONE
                binding.bidTermsTextView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * OUTBID and HIGHEST both show the raise label and differ only in tint. A null status leaves
     * the tint and text as they were.
     */
    private fun setupBidStatus(bidStatus: BidStatus?) {
        with(binding.bidNowButton) {
            when (bidStatus) {
                BidStatus.NO_BID -> {
                    ViewCompat.setBackgroundTintList(
                        this,
                        ContextCompat.getColorStateList(this@BidDetailActivity, R.color.selector_primary_button)
                    )
                    setText(R.string.lot_detail_bid_button_place)
                }

                BidStatus.OUTBID -> {
                    ViewCompat.setBackgroundTintList(
                        this,
                        ContextCompat.getColorStateList(this@BidDetailActivity, R.color.selector_primary_button)
                    )
                    setText(R.string.lot_detail_bid_button_raise)
                }

                BidStatus.HIGHEST -> {
                    ViewCompat.setBackgroundTintList(
                        this,
                        ContextCompat.getColorStateList(this@BidDetailActivity, R.color.selector_success_button)
                    )
                    setText(R.string.lot_detail_bid_button_raise)
                }

                null -> {}
            }
        }
    }

    private fun setupCostBreakdown(
        bidAmount: BigDecimal,
        breakdown: CostBreakdown?,
        currency: Currency,
        autoBid: BigDecimal?,
        isMarginLot: Boolean,
    ) {
        // When there is no breakdown we need to hide all the costs
        if (breakdown == null) {
            // Both totals turn invisible. The costs layout becomes INVISIBLE on the costs tab and
            // GONE while the history tab is selected.
            breakdownViews.forEach { it.visibility = View.INVISIBLE }
            binding.bidCostsLayout.visibility = if (!isBidBreakdownVisible) View.INVISIBLE else View.GONE
            return
        }

        // Show automatic bid if necessary
        if (autoBid != null) {
            binding.textViewYourBidEntitlement.setText(R.string.bid_detail_your_bid_automated)
            binding.textViewYourAutomatedBid.text = PriceHelper.getFormattedCurrency(bidAmount, currency)
            binding.linearLayoutAutomaticBid.visibility = View.VISIBLE
            binding.textViewYourBid.text = PriceHelper.getFormattedCurrency(autoBid, currency)
        } else {
            binding.textViewYourBidEntitlement.setText(R.string.bid_detail_your_bid)
            binding.textViewYourBid.text = PriceHelper.getFormattedCurrency(bidAmount, currency)
            binding.linearLayoutAutomaticBid.visibility = View.GONE
        }

        // For a non-business account, a positive vatPercent shows its figure with trailing zeros
        // stripped, so 21.00 appears as "21", in neutral colour and without an icon. Zero or less
        // shows "not required" in success colour with a green tick. Business accounts hide the
        // whole row.
        if (!isBusinessAccount) {
            if (breakdown.vatPercent > BigDecimal.ZERO) {
                binding.textViewTaxesEntitlement.text =
                    resources.getString(
                        R.string.bid_detail_taxes,
                        breakdown.vatPercent.stripTrailingZeros().toPlainString()
                    )

                binding.textViewTaxes.run {
                    text = PriceHelper.getFormattedCurrency(breakdown.vat, currency)
                    setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.color_text_neutral_default,
                            context.theme
                        )
                    )
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            } else {
                binding.textViewTaxesEntitlement.setText(R.string.tax_abbreviation)
                binding.textViewTaxes.run {
                    setText(R.string.not_required)
                    setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.color_text_success_default,
                            context.theme
                        )
                    )
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_green, 0)
                }
            }
        } else {
            binding.animateLayout2.isVisible = false
        }

        // A null auctionCostPercent switches to the label without a percentage. A value of 12.50
        // is shown as "12.5".
        breakdown.auctionCostPercent?.let {
            binding.textViewAuctionCostEntitlement.text =
                getString(
                    R.string.bid_detail_auction_cost,
                    it.stripTrailingZeros().toPlainString(),
                )
        } ?: binding.textViewAuctionCostEntitlement.setText(R.string.bid_detail_auction_cost_no_percent)

        binding.textViewAuctionCost.text = PriceHelper.getFormattedCurrency(breakdown.auctionCost, currency)

        // The VAT on the auction cost is shown only for non-business accounts.
        if (!isBusinessAccount) {
            binding.textViewVatOnAuctionCostEntitlement.text =
                getString(
                    R.string.bid_detail_vat_on_auction_cost,
                    breakdown.auctionCostVatPercent.stripTrailingZeros().toPlainString(),
                )
            binding.textViewVatOnAuctionCost.text = PriceHelper.getFormattedCurrency(breakdown.auctionCostVat, currency)
        } else {
            binding.animateLayout4.isVisible = false
        }

        // Additional cost rows are rebuilt on every call. Clearing them first stops rows from
        // piling up across repeated states.
        binding.additionalCostsRow.removeAllViews()
        breakdown.additionalCosts.forEach {
            binding.additionalCostsRow.addView(ItemCostBreakdownBinding.inflate(layoutInflater).apply {
                textViewAdditionalCostEntitlement.text = it.type?.title?.getString(resources)
                textViewAdditionalCost.text = PriceHelper.getFormattedCurrency(it.value, currency)
            }.root)
        }

        // The additional-costs VAT row is hidden when the breakdown has no such VAT or the account
        // is a business one.
        if (!isBusinessAccount) {
            breakdown.additionalCostsVat?.let {
                binding.textViewVatOnAdditionalCosts.text = PriceHelper.getFormattedCurrency(it, currency)
            } ?: run { binding.vatOnAdditionalCostsRow.visibility = View.GONE }
        } else {
            binding.vatOnAdditionalCostsRow.visibility = View.GONE
        }

        // The vehicle tax row is hidden first and shown only when the breakdown carries a vehicle
        // tax, so a previous value cannot linger.
        binding.vehicleTaxRow.isVisible = false
        breakdown.vehicleTax?.let {
            binding.vehicleTaxRow.isVisible = true
            binding.textViewVehicleTax.text = PriceHelper.getFormattedCurrency(it, currency)
        }

        breakdownViews.forEach { it.visibility = View.VISIBLE }

        // The costs layout is shown only on the costs tab, so a newly arrived breakdown does not
        // cover the history.
        if (!isBidBreakdownVisible) {
            binding.bidCostsLayout.visibility = View.VISIBLE
        }
        // Business accounts see the subtotal as the total. The local-currency line always uses
        // breakdown.total in the breakdown's own currency.
        binding.textViewTotal.text = PriceHelper.getFormattedCurrency(if (isBusinessAccount) breakdown.subtotal else breakdown.total, currency)
        binding.totalLocalBidValue.setUpLocalCurrency(multiCurrencyRepository, breakdown.currency, breakdown.total,
            fragmentManager = supportFragmentManager)

        // The VAT-excluded note shows only for business accounts, and not when a margin lot has
        // zero VAT. For example, a business account on a zero-VAT margin lot leaves it hidden.
        val isZeroVatForMarginScheme = breakdown.hasZeroVat && isMarginLot
        binding.textViewVatExcluded.isGone = !isBusinessAccount || isZeroVatForMarginScheme
    }

    /**
     * Deposit requirements decide whether the place-bid area is shown, so this must run for every
     * state that has a breakdown or is fetching one.
     */
    private fun setupDeposit(
        depositConfig: DepositConfig?,
        depositAmount: BigDecimal?,
        currency: Currency,
        depositState: DepositController.State
    ) {
        binding.depositLayout.setUp(
            depositConfig = depositConfig,
            depositAmount = depositAmount,
            currency = currency,
            listener = { viewModel.startDeposit() },
            depositState = depositState
        )

        // When a deposit is required, the place-bid area appears only while the deposit is active.
        // In every other case, including the null config passed during FetchingBreakdown, it
        // appears once the controller has left Init.
        when (depositConfig?.state) {
            DepositConfig.State.Required -> {
                binding.placeBidLayout.isVisible = depositState.isDepositActive
            }
            else -> binding.placeBidLayout.isVisible = depositState !is DepositController.State.Init
        }
    }

    /**
     * A null field text returns without calling the view model. Callers that omit confirm submit
     * with confirm set to true.
     */
    private fun updateBid(confirm: Boolean = true) {
        viewModel.updateBid(
            binding.editTextBidAmount.text?.toString() ?: return,
            binding.autoBidSwitch.isChecked,
            confirm
        )
    }

    private fun showMinimumBidError() {
        binding.belowIncrementTextView.visibility = View.VISIBLE
    }

    private fun hideMinimumBidError() {
        binding.belowIncrementTextView.visibility = View.GONE
    }

    /**
     * Each code becomes its flag emoji and its country name in the resources locale, one per line,
     * so ["NL", "DE"] yields two lines. The dialog text is the title, then that list, then the
     * body, separated by blank lines.
     */
    private fun showDeliveryWarning(countryCodes: List<String>) {
        val countryString = countryCodes.joinToString("\n") {
            val countryName = Locale("", it).getDisplayCountry(LocaleProviderImpl.getResourcesLocale())
            "${it.getFlagEmoji()}  $countryName"
        }

        SemiModalInfoDialogFragment.newInstance(
            Text.Resource(R.string.delivery_warning_title),
            Text.Raw("%s\n\n%s\n\n%s".format(
                getString(R.string.delivery_countries_title),
                countryString,
                getString(R.string.delivery_countries_body)
            ))
        ).show(supportFragmentManager, "allocation")
    }

    /**
     * Success finishes with RESULT_SUCCESS. An error with finishActivity set finishes with
     * RESULT_ERROR and puts the message under EXTRA_ERROR in the result intent; any other error is
     * shown on this screen.
     */
    private fun handleEvent(event: BidDetailViewModel.Event) {
        when (event) {
            BidDetailViewModel.Event.Success -> {
                finishActivity(resultCode = RESULT_SUCCESS, resultIntent = null)
            }
            is BidDetailViewModel.Event.Error -> {
                if (event.finishActivity) {
                    finishActivity(resultCode = RESULT_ERROR, resultIntent = Intent(this@BidDetailActivity, LotDetailActivity::class.java).apply {
                        putExtra(EXTRA_ERROR, event.message.getString(resources))
                    })
                } else {
                    showMessage(MessageManager.MessageType.ERROR, event.message.getString(resources))
                }
            }
        }
    }

    /**
     * Only Error and OpenBrowser statuses are acted on. The chooser wraps the view intent so the
     * user picks the app that opens the URI.
     */
    private fun handleDepositStatus(status: DepositController.Status) {
        if (status is DepositController.Status.Error) {
            showMessage(MessageManager.MessageType.ERROR, status.message.getString(resources))
        } else if (status is DepositController.Status.OpenBrowser) {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, status.uri), null))
        }
    }

    /**
     * Unchecking the extra terms disables Bid Now, but checking it does nothing; the next Idle
     * state sets the button from belowMin.
     */
    private val checkChangedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (!isChecked) {
            binding.bidNowButton.isEnabled = false
        }
    }

    private val tabSelectedListener by lazy {

        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    BID_COSTS_TAB_POSITION -> {
                        binding.bidCostsLayout.isVisible = true
                        binding.bidHistoryContainer.isVisible = false
                    }
                    BID_HISTORY_TAB_POSITION -> {
                        // The fragment is attached only once. commitAllowingStateLoss lets the
                        // transaction run even after the state is saved, and
                        // executePendingTransactions applies it at once, so isAdded is already
                        // true at the next selection.
                        if (!bidHistoryFragment.isAdded) {
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.bid_history_container, bidHistoryFragment)
                                .commitAllowingStateLoss()
                            supportFragmentManager.executePendingTransactions()
                        }
                        binding.bidHistoryContainer.isVisible = true
                        binding.bidCostsLayout.isVisible = false
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        }
    }

    companion object {

        /**
         * These are the extra keys shared by newIntent and the getters above.
         */
        private const val BUNDLE_EXTRA_LOT_DETAIL = "lotDetail"
        private const val BUNDLE_EXTRA_TRACKING_SOURCE = "lotDetailsTrackingSource"
        private const val EXTRA_EDITING = "editing"
        /**
         * On RESULT_ERROR the caller reads the error message under this key.
         */
        const val EXTRA_ERROR = "error_message"

        private const val BID_COSTS_TAB_POSITION = 0
        private const val BID_HISTORY_TAB_POSITION = 1

        /**
         * These are custom result codes, distinct from the platform's RESULT_OK and
         * RESULT_CANCELED.
         */
        const val RESULT_SUCCESS = 100
        const val RESULT_ERROR = 101

        /**
         * The tracking source is stored by its enum name and left out when null. The view model
         * factory reads it back when it is first run.
         */
        fun newIntent(context: Context, lotDetail: LotDetail, editing: Boolean, lotDetailsTrackingSource: LotDetailsTrackingSource?): Intent {
            return Intent(context, BidDetailActivity::class.java).apply {
                putExtra(BUNDLE_EXTRA_LOT_DETAIL, lotDetail)
                putExtra(EXTRA_EDITING, editing)
                if (lotDetailsTrackingSource != null) {
                    putExtra(BUNDLE_EXTRA_TRACKING_SOURCE, lotDetailsTrackingSource.name)
                }
            }
        }
    }
}
